/*
 * Watches every URL the sign-in WebView requests for the return URL that carries a login code,
 * then exchanges that code for app credentials and moves the user into the app. handleUrl stores
 * the encoded code as the auth token and starts the auth request; userAuthCallback saves the
 * account, then restores purchases or refreshes entitlements, and finishLogin loads preferences
 * and navigates. A failed auth request clears cookies, goes back and reports onLoginFailure, while
 * a failed restore or entitlement refresh still completes the login. Callbacks check getView() for
 * null because a response can arrive after the view is dropped.
 */
package com.torsarex.ui.screen.loginwebview;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.user.AuthorizationModel;
import com.torsarex.model.user.PreferencesModel;
import com.torsarex.model.user.UserEntitlementsModel;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.SetupUtil;
import com.torsarex.util.ViewUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Layout(R.layout.screen_login_web_view)
public class LoginWebViewPresenter extends ViewPresenter<LoginWebView> {

	/**
	 * This exists only for mMDB, not Auth0.
	 */
	private static final String SCHEME_MMDB = "torsarex";
	private static final String HOST_MMDB = "user";
	private static final String PATH_MMDB = "/authenticate";

	/**
	 * The Auth0 return URL that carries the login code.
	 */
	private static final String SCHEME_AUTH0 = "https";
	/**
	 * handleUrl compares the lowercased scheme, host and path against SCHEME_AUTH0, HOST_AUTH0 and
	 * PATH_AUTH0, so these must be lowercase to ever match.
	 */
	private static final String HOST_AUTH0 = "www.signin.example";
	private static final String PATH_AUTH0 = "/sign_in";

	/**
	 * Either parameter makes handleUrl check the URL, but only the code value is stored as the
	 * token.
	 */
	private static final String ACCESS_TOKEN_QUERY_PARAM = "access_token";
	private static final String CODE_QUERY_PARAM = "code";

	private AuthenticationRepository authenticationRepository;

	private TorsaRexAnalytics analytics;

	private NotificationsHelper notificationsHelper;

	private SubscriptionHelper subscriptionHelper;

	private EntitlementsHelper entitlementsHelper;

	private AppPreferences appPreferences;

	private NavigationPresenter navigationPresenter;
	/**
	 * May be null; each use checks it.
	 */
	private LoginCallback callback;

	/**
	 * Start page that onLoad loads into the view.
	 */
	private String url;

	public interface LoginCallback {
		void onLoginSuccess();

		void onLoginFailure();
	}

	/**
	 * This is for catching the access_token, and exchanging that token for app credentials.
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		// Runs for every resource, not only page navigations, so a code in any request URL can
		// start the login; the default response is returned, leaving loading unchanged.
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest
				request) {
			// Called on a WebView background thread, so the URL is handled on the main thread.
			// WebViewClient's String version is called directly: its request version would pass
			// the URL to the override below, which would handle it a second time.
			view.post(() -> handleUrl(request.getUrl()));
			return super.shouldInterceptRequest(view, request.getUrl().toString());
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			view.post(() -> handleUrl(Uri.parse(url)));
			return super.shouldInterceptRequest(view, url);
		}

		// True when handleUrl accepts the URL, which keeps the WebView from loading the return
		// page; otherwise the default client decides.
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrl(request.getUrl()) || super.shouldOverrideUrlLoading(view, request);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleUrl(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url);
		}
	};

	/**
	 * Encode using base64 bytes
	 */
	private String encodeToken(String token) {
		// Example: install id abc and token xyz give abc:xyz, which becomes Bearer YWJjOnh5eg==.
		// NO_WRAP keeps the Base64 text free of line breaks.
		String str = appPreferences.getInstallId() + ":" + token;
		try {
			return "Bearer " +
					Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8.name()), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException uee) {
			return token;
		}
	}

	/**
	 * Every dependency is supplied by LoginWebViewPresenter_Factory.get().
	 */
	public LoginWebViewPresenter(LoginCallback callback, String url,
			AuthenticationRepository authenticationRepository,
			AppPreferences appPreferences,
			NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics,
			NotificationsHelper notificationsHelper, SubscriptionHelper subscriptionHelper, EntitlementsHelper entitlementsHelper) {

		this.callback = callback;
		this.authenticationRepository = authenticationRepository;
		this.appPreferences = appPreferences;
		this.navigationPresenter = navigationPresenter;
		this.analytics = analytics;
		this.notificationsHelper = notificationsHelper;
		this.subscriptionHelper = subscriptionHelper;
		this.entitlementsHelper = entitlementsHelper;
		this.url = url;
	}

	@Override
	public void dropView(LoginWebView view) {
		super.dropView(view);
	}

	public WebViewClient getWebViewClient() {
		return webViewClient;
	}

	private void goBack() {
		if (getView() != null) { getView().goBack(); }
	}

	private boolean handleUrl(Uri uri) {
		boolean isUrlHandled = false;
		final String accessToken = uri.getQueryParameter(ACCESS_TOKEN_QUERY_PARAM);
		final String code = uri.getQueryParameter(CODE_QUERY_PARAM);

		if (code != null || accessToken != null) {
			if (uri.getHost() != null && uri.getHost().toLowerCase().equals(HOST_AUTH0) &&
					uri.getPath() != null && uri.getPath().toLowerCase().equals(PATH_AUTH0) &&
					uri.getScheme() != null && uri.getScheme().toLowerCase().equals(SCHEME_AUTH0)) {

				isUrlHandled = true;

				// app credentials are base64 encoded
				ViewUtil.hideKeyboard(getView().getContext(), getView());
				appPreferences.setAuthToken(encodeToken(code));
				// The loading indicator stays up until userAuthCallback hides it on either
				// outcome.
				navigationPresenter.showLoading();
				authenticationRepository.fetchUserAuthWithAuthZero(userAuthCallback);
			}

		}

		return isUrlHandled;
	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		super.onLoad(savedInstanceState);

		Timber.d("Return URL: " + url);
		getView().loadUrl(url);

		Map<String, String> metadata = new AdobeScreenContentBuilder()
				.setLevelOneVar("sign in")
				.buildMetadata("sign in");

		analytics.trackScreen(AnalyticsScreen.LOG_IN, metadata);
	}

	//<editor-fold desc="Call backs">

	private TorsaRexCallback<PreferencesModel> userPrefCallback = new TorsaRexCallback<PreferencesModel>() {
		// Preferences are applied only for a successful response with a body; anything else is
		// logged and does not undo the login.
		@Override
		public void onComplete(Response<?> response, PreferencesModel userPrefModel) {
			if (response.isSuccessful() && userPrefModel != null) {
				appPreferences.pullPreferences(userPrefModel);
			} else {
				Timber.e("Error retrieving preferences");
			}
		}

		@Override
		public void onError(Call<?> call, Throwable error) {
			Timber.e(error);
		}
	};

	private TorsaRexCallback<AuthorizationModel> userAuthCallback = new TorsaRexCallback<AuthorizationModel>() {
		// Cookies are cleared on success and failure alike, before the outcome is checked.
		@Override
		public void onComplete(Response<?> response, AuthorizationModel authModel) {
			if (getView() != null) {
				getView().clearCookies();
			}
			// An error status or missing body is a failure: loading hides, the screen goes back
			// and onLoginFailure fires.
			if (!response.isSuccessful() || authModel == null) {
				navigationPresenter.hideLoading();
				goBack();
				if (callback != null) {
					callback.onLoginFailure();
				}
				return;
			}

			SetupUtil.Companion.setupAppPreferences(authModel, appPreferences);

			appPreferences.setLoggedIn(true);

			notificationsHelper.setUpNotificationToken();

			boolean isOnboarded = authModel.isOnboarded();

			// Unsubscribed users first try restoring purchases; a failed restore falls back to
			// refreshing entitlements, while a successful one skips straight to finishLogin.
			if (!authModel.isSubscribed()) {
				restoreSubscriptions(isOnboarded);
			} else {
				fetchEntitlements(isOnboarded);
			}
		}

		private void restoreSubscriptions(boolean isOnboarded) {
			subscriptionHelper.restoreSubscriptionsWithSkuCheck(new SubscriptionHelper.RestorePurchaseListener() {
				@Override
				public void onRestorePurchaseFailure() {
					fetchEntitlements(isOnboarded);
				}

				@Override
				public void onRestorePurchaseSuccess() {
					finishLogin(isOnboarded);
				}
			});
		}

		private void fetchEntitlements(boolean isOnboarded) {
			TorsaRexCallback<UserEntitlementsModel> entitlementsModelCallback =
					new TorsaRexCallback<UserEntitlementsModel>() {
						@Override
						public void onComplete(Response<?> response, UserEntitlementsModel userEntitlementsModel) {
							// The result is not used: success and error both finish the login, so
							// a failed refresh never blocks sign-in.
							finishLogin(isOnboarded);
						}

						@Override
						public void onError(Call<?> call, Throwable error) {
							finishLogin(isOnboarded);
						}
					};

			entitlementsHelper.refreshEntitlements(entitlementsModelCallback);
		}

		// The single end point of a successful login, reached from restoreSubscriptions or
		// fetchEntitlements.
		private void finishLogin(boolean isOnboarded) {
			navigationPresenter.hideLoading();
			authenticationRepository.fetchUserPreferences(userPrefCallback);

			notificationsHelper.setUpNotificationToken();

			// Users who are not onboarded go to the topics screen. Others go through view.login,
			// which posts to the main looper, while the screen is still shown.
			if (!isOnboarded) {
				navigationPresenter.goToYourTopicsScreen();
			} else if (getView() != null) {
				getView().login();
			}

			// Reported on both navigation branches, after navigation has been started.
			if (callback != null) {
				callback.onLoginSuccess();
			}
		}

		@Override
		public void onError(Call<?> call, Throwable error) {
			if (getView() != null) {
				getView().clearCookies();
			}
			navigationPresenter.hideLoading();
			goBack();
			if (callback != null) {
				callback.onLoginFailure();
			}
		}
	};

	//</editor-fold>
}
