/*
 * Shows a web page in an embedded WebView, with a title bar and exit, refresh and options
 * controls. The constructor injects the presenter from the Dagger component held by the context.
 * After inflation, the code binds the views, configures the WebView and builds the popup menu; all
 * of this is skipped in the layout editor. The presenter calls loadUrl when it loads, the menu
 * items hand copy and open-externally work to the presenter, and exit goes through the presenter's
 * navigation presenter. mailto and tel links are sent to other apps instead of loading in the
 * page.
 */
package com.torsarex.ui.screen.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedRelativeLayout;
import com.torsarex.ui.screen.webview.screen.TorsaRexWebViewScreenComponent;

import java.util.Locale;

import timber.log.Timber;

@Segue(type = Segue.Type.FADE)
public class TorsaRexWebView extends PresentedRelativeLayout<TorsaRexWebViewPresenter> {

    @BindView(R.id.torsarex_webview) WebView webView;
    @BindView(R.id.webview_title) TextView title;
    @BindView(R.id.webview_options) AppCompatImageView options;

    /**
     * Created in setupOptionsMenu during onFinishInflate, so onOptions needs inflation to have
     * finished; in edit mode it stays null.
     */
    PopupMenu popupMenu;

    public TorsaRexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // The context must carry a TorsaRexWebViewScreenComponent, or this cast throws
            // ClassCastException.
            TorsaRexWebViewScreenComponent component = (TorsaRexWebViewScreenComponent) DaggerService.getDaggerComponent(context);
            component.inject(this);
        }
    }

    /**
     * Builds the options popup anchored to the options icon, sends item clicks to the presenter,
     * and restyles every item title.
     */
    private void setupOptionsMenu() {
        popupMenu = new PopupMenu(getContext(), options);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.torsarex_webview_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.webview_copy_link:
                                presenter.copyCurrentURL(webView);
                                return true;
                            case R.id.webview_open_external:
                                presenter.openCurrentURLInBrowser(webView);
                                return true;
                        }
                        // Unknown ids are logged and return false, so the menu treats the click as
                        // unhandled.
                        Timber.w("Invalid dropdown option: %d", menuItem.getItemId());
                        return false;
                    }
                });
        Menu menu = popupMenu.getMenu();
        // Each title is upper-cased in the default locale and centred with an AlignmentSpan; for
        // example, a title "copy link" becomes "COPY LINK".
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString spannableString = new SpannableString(item.getTitle().toString().toUpperCase(Locale.getDefault()));
            spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableString.length(), 0);
            item.setTitle(spannableString);
        }
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replaces the URL that loadUrl placed in the title with the loaded page's own
                // title.
                title.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself. If no app can
                // handle it, the error is only logged and the link is still consumed.
                if (url.startsWith("mailto:")) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Timber.w(e, "No activity to handle mailto link");
                    }
                    return true;
                }
                if (url.startsWith("tel:")) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Timber.w(e, "No activity to handle tel link");
                    }
                    return true;
                }
                // Any other scheme returns false, so the WebView loads it in place.
                return false;
            }
        });
        // The back key moves back through the page history while there is history. Only the
        // key-down event is consumed; with no history it returns false, so back reaches the rest
        // of the screen.
        webView.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            return false;
        });
        final WebSettings webSettings = webView.getSettings();
        // Pages that rely on DOM storage or JavaScript would not work without these two settings.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // Binding must happen first, because setupWebView and setupOptionsMenu use the bound
            // fields.
            ButterKnife.bind(this);
            setupWebView();
            setupOptionsMenu();
        }
    }

    /**
     * Shows the raw URL as a placeholder title until onPageFinished replaces it with the page
     * title.
     */
    protected void loadUrl(String url) {
        title.setText(url);
        webView.loadUrl(url);
    }

    // region - Click Responders ------------------------------------------------------------------

    @OnClick(R.id.webview_exit)
    public void onExit() {
        // Leaves the screen through navigation, not through the WebView's history, unlike the back
        // key.
        presenter.navPresenter.goBack();
    }

    @OnClick(R.id.webview_options)
    public void onOptions() {
        popupMenu.show();
    }

    @OnClick(R.id.webview_refresh)
    public void onRefresh() {
        webView.reload();
    }

    // endregion
}
