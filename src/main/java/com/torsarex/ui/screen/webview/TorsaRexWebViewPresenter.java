/*
 * Presenter that holds the start URL, the navigation presenter and a toaster. On load it tells the
 * attached view to open the start URL, and it also carries out the view's menu actions. Copy puts
 * the WebView's current URL on the clipboard as plain text and shows a toast; open-in-browser
 * fires an ACTION_VIEW intent. Both reach the context through getView, so they need a view to be
 * attached.
 */
package com.torsarex.ui.screen.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.torsarex.R;
import com.torsarex.flow.Layout;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.Toaster;

import icepick.Icepick;

import mortar.ViewPresenter;

@Layout(R.layout.screen_torsarex_webview)
public class TorsaRexWebViewPresenter extends ViewPresenter<TorsaRexWebView> {

    /**
     * Protected, so the view in the same package can call goBack on it directly.
     */
    protected NavigationPresenter navPresenter;
    private String initialUrl;
    private Toaster toaster;

    public TorsaRexWebViewPresenter(String initialUrl, NavigationPresenter navPresenter, Toaster toaster) {
        this.initialUrl = initialUrl;
        this.navPresenter = navPresenter;
        this.toaster = toaster;
    }

    protected void copyCurrentURL(WebView webView) {
        String url = webView.getUrl();
        ClipboardManager clipboard = (ClipboardManager) getView().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The URL serves as both the clip label and the clip text.
        ClipData clip = ClipData.newPlainText(url, url);
        clipboard.setPrimaryClip(clip);
        toaster.toast(R.string.torsarex_webview_link_copied);
    }

    protected void openCurrentURLInBrowser(WebView webView) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl()));
        getView().getContext().startActivity(browserIntent);
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        // The null check skips loading when no view is attached. Each onLoad reloads initialUrl,
        // so reattaching starts again from the start page rather than the last page visited.
        if (getView() != null) {
            getView().loadUrl(initialUrl);
        }
    }

}
