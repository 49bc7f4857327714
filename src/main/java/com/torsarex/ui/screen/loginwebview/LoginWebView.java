/*
 * Shows the sign-in page in a WebView and opens any window the page requests in a second WebView
 * stacked in a container above it. After inflation the main view gets JavaScript, multiple-window
 * support and the presenter's WebViewClient, so the presenter sees each URL loaded; the presenter
 * then drives this view through loadUrl, clearCookies and login. The constructor's injection must
 * run before onFinishInflate, since setUpWebView reads the injected presenter.
 */
package com.torsarex.ui.screen.loginwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.screen.loginwebview.screen.LoginWebViewScreenComponent;
import com.torsarex.ui.view.nav.NavigationPresenter;

import javax.inject.Inject;

import timber.log.Timber;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class LoginWebView extends PresentedConstraintLayout<LoginWebViewPresenter> {

	@BindView(R.id.facebook_webview)
	FrameLayout facebookWebViewContainer;

	@BindView(R.id.login_webview)
	WebView webView;

	@Inject
	NavigationPresenter navigationPresenter;

	/**
	 * Set on the main view and on each popup, so a window opened from a popup also lands in the
	 * same container.
	 */
	class UriChromeClient extends WebChromeClient {

		private WebView facebookWebView;

		@SuppressLint("SetJavaScriptEnabled")
		private WebView setUpWebView() {

			// Each popup gets a new view. The field holds only the latest one; onCloseWindow
			// removes the view it is given.
			facebookWebView = new WebView(getContext());
			facebookWebView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			facebookWebView.setVerticalScrollBarEnabled(false);
			facebookWebView.setHorizontalScrollBarEnabled(false);
			facebookWebView.setWebViewClient(new UriWebViewClient());
			facebookWebView.setWebChromeClient(new UriChromeClient());
			facebookWebView.getSettings().setJavaScriptEnabled(true);
			facebookWebView.getSettings().setSaveFormData(true);

			return facebookWebView;
		}

		/**
		 * Hides the container, then detaches and destroys the closed view; exceptions are only
		 * logged.
		 */
		@Override
		public void onCloseWindow(WebView w) {
			try {
				LoginWebView.this.facebookWebViewContainer.setVisibility(GONE);
				LoginWebView.this.facebookWebViewContainer.removeView(w);
				w.destroy();
			} catch (Exception e) {
				Timber.e(e);
			}
		}

		/**
		 * Returning true accepts the popup: the new view goes back through the WebViewTransport in
		 * resultMsg, and sending the message lets the WebView load the popup into it.
		 */
		@Override
		@SuppressLint("SetJavaScriptEnabled")
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
				Message resultMsg) {

			clearCookies();

			LoginWebView.this.facebookWebViewContainer.addView(setUpWebView());
			LoginWebView.this.facebookWebViewContainer.setVisibility(VISIBLE);

			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setAcceptThirdPartyCookies(webView, true);

			((WebView.WebViewTransport) resultMsg.obj).setWebView(facebookWebView);
			resultMsg.sendToTarget();
			return true;
		}
	}

	private class UriWebViewClient extends WebViewClient {

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Cancelling stops the load, so a popup page with any certificate error is never
			// shown.
			Timber.d("onReceivedSslError " + error.toString());
			handler.cancel();
		}
	}

	public LoginWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			((LoginWebViewScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
		}
	}

	/**
	 * removeAllCookies has no callback and may finish later; clearCache(false) clears only the
	 * in-memory cache, not disk files.
	 */
	public void clearCookies() {
		CookieManager
				.getInstance()
				.removeAllCookies(null);

		webView.clearCache(false);
		webView.clearHistory();
	}

	public void goBack() {
		navigationPresenter.goBack();
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	/**
	 * Called only on a successful log in.
	 */
	public void login() {
		// Posted to the main looper.
		new Handler(getContext().getMainLooper())
				.post(() -> navigationPresenter.login());
	}

	/**
	 * LoginWebView_ViewBinding attaches this to the close button's click listener.
	 */
	@OnClick
	public void onClose(View view) {
		navigationPresenter.goBack();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// In the layout editor nothing is bound or injected, so setup is skipped.
		if (!isInEditMode()) {
			ButterKnife.bind(this);
			setUpWebView();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setUpWebView() {

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Both settings are needed for the page's window.open calls to reach onCreateWindow.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportMultipleWindows(true);

		// The presenter's client reads every URL to spot the sign-in return.
		webView.setWebViewClient(presenter.getWebViewClient());
		webView.setWebChromeClient(new UriChromeClient());

		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// setAcceptThirdPartyCookies exists only from API 21 on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.setAcceptThirdPartyCookies(webView, true);
		}
	}
}
