/*
 * Routes Retrofit calls through a wrapper callback that catches 401 responses, starts one shared
 * token refresh, and holds calls in a queue until that refresh ends. enqueueNetworkCall either
 * sends a call at once or parks its wrapper while isRefreshing is set. refreshToken sets that flag
 * and asks the authentication helper for a new token. On success it stores the token, reloads user
 * preferences when logged in, and re-sends clones of the parked calls that were not cancelled. On
 * failure the parked calls are cancelled and their callers get onFailure.
 */
package com.torsarex.api;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.user.AuthorizationModel;
import com.torsarex.model.user.PreferencesModel;
import com.torsarex.util.SetupUtil;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NetworkManager {
    private static final int CODE_UNAUTHENTICATED = 401;
    private static final int CODE_FORBIDDEN = 403;

    private final TorsaRexAnalytics analytics;
    private AppPreferences prefs;
    private AuthenticationHelper authenticationHelper;
    /**
     * Holds wrappers of calls that arrived during a refresh or got a 401, drained head first when
     * the refresh ends.
     */
    private Queue<NetworkCallback> queuedNetworkCalls;
    /**
     * Set from the start of refreshToken until the helper answers; while it is true, new calls are
     * queued instead of sent and a second refresh is refused.
     */
    private boolean isRefreshing;
    /**
     * Stays null until instantiate runs, so getInstance returns null before that.
     */
    private static NetworkManager INSTANCE;

    public NetworkManager(AppPreferences prefs, TorsaRexAnalytics analytics, AuthenticationHelper authenticationHelper) {
        this.prefs = prefs;
        this.analytics = analytics;
        this.authenticationHelper = authenticationHelper;
        this.queuedNetworkCalls = new ArrayDeque<>();
        this.isRefreshing = false;
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * On a later call only prefs and the authentication helper are swapped in; the analytics
     * object from the first call is kept because that field is final.
     */
    public static void instantiate(AppPreferences prefs, TorsaRexAnalytics analytics, AuthenticationHelper authenticationHelper) {
        if (INSTANCE == null) {
            INSTANCE = new NetworkManager(prefs, analytics, authenticationHelper);
        }
        else {
            INSTANCE.prefs = prefs;
            INSTANCE.authenticationHelper = authenticationHelper;
        }
    }

    /** Cancels the given requests */
    public void cancelRequests(List<Call> callsToCancel) {
        for (Call call : callsToCancel) {
            call.cancel();
        }
    }

    /**
     * Enqueue a network call that will not be run if the authentication token
     * is currently being refreshed (it is added to a queue). It won't be run until
     * a new authentication token is successfully obtained.
     */
    public <T> void enqueueNetworkCall(Call<T> call, Callback<T> netCallback) {
        // Calls are wrapped in both branches, so a 401 on a call sent right away can still start a
        // refresh and join the queue.
        NetworkCallback<T> callback = new NetworkCallback<>(call, netCallback);
        if (isRefreshing) {
            queuedNetworkCalls.add(callback);
        }
        else {
            call.enqueue(callback);
        }
    }

    public void refreshToken(final RefreshListener listener) {
        // A running refresh is not joined: the extra listener is told of failure at once, while
        // calls already queued keep waiting for the running refresh.
        if (isRefreshing) {
            if (listener != null) { listener.onRefreshFailure(); }
            return;
        }

        isRefreshing = true;

        authenticationHelper.refreshToken(new AuthenticationHelper.AuthenticationListener() {
            @Override
            public void onAuthSuccess(AuthorizationModel authModel) {
                Timber.d("NetworkManager refreshCallback.onResponse successful");
                // Runs before the queue is drained, so the new authorization is already in prefs
                // when the cloned calls go out.
                SetupUtil.Companion.setupAppPreferences(authModel, prefs);
                if (prefs.isLoggedIn()) {
                    authenticationHelper.refreshUserPreferences(fetchPreferencesCallback);
                }
                while (!queuedNetworkCalls.isEmpty()) {
                    NetworkCallback callback = queuedNetworkCalls.poll();
                    if (!callback.originalCall.isCanceled()) {
                        // A Retrofit Call can run only once, so a clone is sent; the same wrapper
                        // is reused, so a call that already got a 401 keeps retried true and a
                        // second 401 goes to the caller instead of looping.
                        callback.originalCall.clone().enqueue(callback);
                    }
                }
                analytics.trackAuthentication(authModel);
                // Cleared only after draining, so enqueueNetworkCall keeps queuing until every
                // held call has been re-sent.
                isRefreshing = false;
                if (listener != null) {
                    listener.onRefreshSuccess();
                }
            }

            @Override
            public void onAuthFailure(Throwable error) {
                // Queued calls are cancelled, and their callbacks are told of the failure.
                isRefreshing = false;
                Timber.e(error, "Refresh Token Failure");
                while (!queuedNetworkCalls.isEmpty()) {
                    NetworkCallback callback = queuedNetworkCalls.poll();
                    callback.originalCall.cancel();
                    callback.originalCallback.onFailure(callback.originalCall, error);
                }
                handleRefreshFailed();

                if (listener != null) {
                    listener.onRefreshFailure();
                }
            }

            @Override
            public void onAuthRetry() {
                isRefreshing = false;
                if (listener != null) {
                    listener.onRefreshSuccess();
                }
            }
        });
    }

    private void handleRefreshFailed() {
        cancelAllQueuedRequests();
    }

    /**
     * Cancels each held call without telling its callback, unlike the failure loop in
     * refreshToken.
     */
    private void cancelAllQueuedRequests() {
        while (!queuedNetworkCalls.isEmpty()) {
            NetworkCallback callback = queuedNetworkCalls.poll();
            callback.originalCall.cancel();
        }
    }

    public interface RefreshListener {
        void onRefreshSuccess();
        void onRefreshFailure();
    }

    private TorsaRexCallback<PreferencesModel> fetchPreferencesCallback = new TorsaRexCallback<PreferencesModel>() {
        @Override
        public void onComplete(Response<?> response, PreferencesModel preferences) {
            if (response.isSuccessful() && preferences != null) {
                prefs.pullPreferences(preferences);
            }
            else {
                Timber.e("Fetch preferences failed, " + response.message());
            }
        }

        @Override
        public void onError(Call<?> call, Throwable error) {
            Timber.e(error);
        }
    };

    /**
     * Lets error codes be handled before the caller sees them; the caller is always answered with
     * the first Call object, never a clone.
     */
    private class NetworkCallback<T> implements Callback<T> {
        private Call<T> originalCall;
        private Callback<T> originalCallback;
        /**
         * Set on the first 401 and never reset, so each wrapper starts at most one refresh.
         */
        private boolean retried;

        private NetworkCallback(Call<T> call, Callback<T> callback) {
            originalCall = call;
            originalCallback = callback;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            originalCallback.onFailure(originalCall, t);
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            Timber.d("NetworkManager onResponse url: %s", call.request().url().toString());
            Timber.d("NetworkManager onResponse method: %s", call.request().method());

            // A call cancelled after its response arrived gets no callback at all.
            if (call.isCanceled()) {
                Timber.d("Request cancelled");
                return;
            }
            if (response.isSuccessful()) {
                originalCallback.onResponse(originalCall, response);
            }
            else {
                // Only 401 is intercepted; for example a 404 falls to default and a 403 has its
                // own case, and both reach the caller unchanged.
                switch (response.code()) {
                    case CODE_UNAUTHENTICATED:
                        Timber.d("401 Response Code: %s", response.message());
                        if (retried) {
                            // Already retried once after a refresh; pass through to response handler
                            originalCallback.onResponse(originalCall, response);
                            break;
                        }
                        retried = true;
                        // Unauthorized or unauthenticated, refresh token and retry call
                        refreshToken(null); // Automatically starts refresh if not currently refreshing
                        // Queued even when a refresh was already running, so it is re-sent by
                        // whichever refresh succeeds next.
                        queuedNetworkCalls.add(this);
                        break;
                    case CODE_FORBIDDEN:
                        Timber.d("403 Response Code: %s", response.message());
                        // Forbidden, user does not have access to requested resource;
                        // Pass through to response handler
                        originalCallback.onResponse(originalCall, response);
                        break;
                    default:
                        Timber.d("%s Response Code: %s", response.code(), response.message());
                        // Resource not found, server error, etc; pass through to response handler
                        originalCallback.onResponse(originalCall, response);
                        break;
                }
            }
        }
    }
}
