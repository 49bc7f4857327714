package com.torsarex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.torsarex.ui.view.nav.NavigationPresenter;

/**
 * Captures link taps: anchors go to the internal link listener, other links are
 * checked by the external link handler and then opened in a web view or browser.
 */
public class WebViewLinkMovementMethod extends LinkMovementMethod {

    public interface InternalLinkListener {
        public void handleInternalLink(String target);
    }

    private static final String RELATIVE_PATH_START = "/";
    private static final String INSECURE_SCHEME = "http://";

    private NavigationPresenter nav;
    private ExternalLinkHandler externalLinkHandler;
    private String baseUrl = "https://www.publisher.example";

    private InternalLinkListener internalLinkListener;

    public WebViewLinkMovementMethod(NavigationPresenter nav, ExternalLinkHandler externalLinkHandler) {
        this.nav = nav;
        this.externalLinkHandler = externalLinkHandler;
    }

    private void navigateTo(Context context, String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && url.contains(INSECURE_SCHEME)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url)));
        } else {
            // A path such as "/news/a" becomes the base URL followed by "/news/a". Absolute URLs
            // are passed through unchanged.
            if (url.startsWith(RELATIVE_PATH_START) && baseUrl != null) {
                url = baseUrl.concat(url);
            }
            nav.goToTorsaRexWebViewScreen(url);
        }
    }

    public void disableArticlePrepend() {
        // After this call, relative paths are handed to the web view screen as they are.
        baseUrl = null;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only ACTION_UP is handled here. Down and move events go to LinkMovementMethod so its
        // usual selection behaviour still works.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }

        // These steps turn the touch point into text-layout coordinates by removing padding and
        // adding the current scroll. Without them, taps on a padded or scrolled view would hit the
        // wrong character.
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);

        if (links.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }

        // Only the first span at the tapped offset is used if spans overlap.
        String url = links[0].getURL();

        // With no internal listener set, "#" links fall through to the external check like any
        // other URL.
        if (url.startsWith("#") && internalLinkListener != null) {
            internalLinkListener.handleInternalLink(url);
        } else {
            verifyExternalLink(widget.getContext(), url);
        }

        // The event is consumed whenever a link was hit, so the base class does not act on it as
        // well.
        return true;
    }

    private void verifyExternalLink(Context context, String url) {
        // Dismissing does nothing. Navigation happens only through onProceed, using the widget's
        // context captured at tap time.
        externalLinkHandler.checkExternalLink(url, context, new ExternalHandlerCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onProceed() {
                navigateTo(context, url);
            }
        });
    }

    public void setInternalLinkListener(InternalLinkListener internalLinkListener) {
        this.internalLinkListener = internalLinkListener;
    }
}
