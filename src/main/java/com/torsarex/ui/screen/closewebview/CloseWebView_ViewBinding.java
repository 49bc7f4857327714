/*
 * Binds a CloseWebView to its web view, title text and close button, and sends clicks on the close
 * button to onClose. It also reads the close icon padding, in pixels, from resources. unbind
 * clears the three view fields and the listener once, and calling it again throws.
 */
package com.torsarex.ui.screen.closewebview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class CloseWebView_ViewBinding implements Unbinder {
  private CloseWebView target;

  private View view2131296500;

  @UiThread
  public CloseWebView_ViewBinding(CloseWebView target) {
    this(target, target);
  }

  @UiThread
  public CloseWebView_ViewBinding(final CloseWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_webview_title, "field 'titleView'", TextView.class);
    // The close button is looked up once and used both as the closeButton field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onClose'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the screen density. Because
    // closeButtonPadding is an int, unbind leaves it untouched.
    target.closeButtonPadding = res.getDimensionPixelSize(R.dimen.close_icon_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleView = null;
    target.closeButton = null;

    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
