/*
 * Obtains and renews authorization, then reports the outcome through AuthenticationListener.
 * refreshToken renews the stored token when one exists and falls back to guest authorization
 * otherwise. A failed renewal with a 4xx status also falls back to guest authorization. Guest
 * authorization writes a token built from the install id into AppPreferences before its Rx request
 * starts, and the request's subscription is kept so clear() can cancel it. After a successful
 * renewal, a logged-in user's preferences are fetched and pulled into AppPreferences.
 */
package com.torsarex.api;

import android.util.Base64;

import com.torsarex.app.AppPreferences;
import com.torsarex.model.user.AuthorizationModel;
import com.torsarex.model.user.PreferencesModel;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.util.RxHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class AuthenticationHelper {

    /**
     * Passed with RETRY_DELAY_SECONDS to rxHelper.retryMax for the guest request only; the refresh
     * call is not retried here.
     */
    private static final int MAX_RETRIES = 3;
    private static final int RETRY_DELAY_SECONDS = 2;

    private AppPreferences preferences;
    private AuthenticationRepository authenticationRepository;
    private RxHelper rxHelper;
    /**
     * Holds only the guest-authorization subscriptions; the callback-based refresh and preference
     * calls are not tracked here.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public AuthenticationHelper(AppPreferences preferences, AuthenticationRepository authenticationRepository, RxHelper rxHelper) {
        this.preferences = preferences;
        this.authenticationRepository = authenticationRepository;
        this.rxHelper = rxHelper;
    }

    private void add(Disposable disposable) {
        subscriptions.add(disposable);
    }

    /**
     * A stored empty token counts as no token, so refresh falls back to guest authorization.
     */
    private boolean checkHasToken() {
        String token = preferences.getAuthToken();
        return token != null && !token.isEmpty();
    }

    private void onAuthSuccess(AuthenticationListener listener, AuthorizationModel authModel) {
        listener.onAuthSuccess(authModel);
    }

    private void refresh(AuthenticationListener listener) {
        if (checkHasToken()) {
            attemptTokenRefresh(listener);
        } else {
            guestAuthorization(listener);
        }
    }

    public void attemptTokenRefresh(AuthenticationListener listener) {
        authenticationRepository.postUsersRefreshToken(new TorsaRexCallback<AuthorizationModel>() {
            @Override
            public void onComplete(Response<?> response, AuthorizationModel authModel) {
                // A successful response with a null body is not treated as success; it falls
                // through to the status-code checks.
                if (response.isSuccessful() && authModel != null) {
                    Timber.d("Token Refresh Success");
                    preferences.setRefreshTimestamp(System.currentTimeMillis());
                    onAuthSuccess(listener, authModel);

                    // Preferences are fetched only for logged-in users, after the listener has
                    // already been told of success.
                    if (preferences.isLoggedIn()) {
                        refreshUserPreferences(fetchPreferencesCallback);
                    }
                } else if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST && response.code() < HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    Timber.e("Token Refresh Failure, Guest Authenticating");
                    guestAuthorization(listener);
                } else {
                    Timber.e("Token Refresh finished with non-successful and non-error code: " + response.code());
                    listener.onAuthRetry();
                }
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                Timber.e("Token Refresh Failure: " + t.getMessage());
                // Transport errors go straight to onAuthFailure, with no guest fallback.
                listener.onAuthFailure(t);
            }
        });
    }

    /**
     * Cancels the tracked guest requests; their listeners are then no longer called.
     */
    public void clear() {
        subscriptions.clear();
    }

    public void guestAuthorization(AuthenticationListener listener) {
        String installId = preferences.getInstallId();
        String token = installId;
        try {
            // The install id's UTF-8 bytes are Base64-encoded on one line and prefixed with
            // "Bearer ". If getBytes throws, token keeps the bare install id with no prefix.
            token = Base64.encodeToString(installId.getBytes(StandardCharsets.UTF_8.name()), Base64.NO_WRAP);
            token = "Bearer " + token;
        } catch (UnsupportedEncodingException ignored) {

        }

        // Stored before fetchGuestAuth is subscribed, so the new token is already in preferences
        // when the request runs.
        preferences.setAuthToken(token);

        // Work runs on a background thread and delivers on the main thread. onAuthFailure is
        // reached only after retryWhen gives up.
        add(
                authenticationRepository
                        .fetchGuestAuth()
                        .compose(rxHelper.backgroundToMainSingle())
                        .retryWhen(rxHelper.retryMax(MAX_RETRIES, RETRY_DELAY_SECONDS))
                        .subscribe(
                                authModel -> onAuthSuccess(listener, authModel),
                                listener::onAuthFailure
                        )
        );
    }

    public void refreshToken(AuthenticationListener listener) {
        refresh(listener);
    }

    public void refreshUserPreferences(TorsaRexCallback<PreferencesModel> callback) {
        authenticationRepository.fetchUserPreferences(callback);
    }

    /**
     * Used after a successful refresh for logged-in users. Failures are only logged, and the
     * AuthenticationListener is not told.
     */
    private TorsaRexCallback<PreferencesModel> fetchPreferencesCallback = new TorsaRexCallback<PreferencesModel>() {
        @Override public void onComplete(Response<?> response, PreferencesModel preferencesModel) {
            if (response.isSuccessful() && preferencesModel != null) {
                preferences.pullPreferences(preferencesModel);
            } else {
                Timber.e("Fetch preferences failed, %s", response.message());
            }
        }

        @Override public void onError(Call<?> call, Throwable throwable) {
            Timber.e(throwable);
        }
    };

    /**
     * Callers implement all three outcomes: success with the model, a request to retry later, or
     * failure with the cause.
     */
    public interface AuthenticationListener {
        void onAuthSuccess(AuthorizationModel authModel);

        void onAuthRetry();

        void onAuthFailure(Throwable throwable);
    }
}
