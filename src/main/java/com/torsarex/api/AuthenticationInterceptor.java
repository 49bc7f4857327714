package com.torsarex.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token, which already starts with "Bearer ", as the Authorization header of
 * every call; a request that names its own Authorization keeps it.
 */
public class AuthenticationInterceptor implements Interceptor {

    private final SessionPreferences prefs;

    public AuthenticationInterceptor(SessionPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = prefs.getAuthToken();
        if (token.isEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
