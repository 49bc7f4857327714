/*
 * Rewrites outgoing OkHttp requests onto a configured base address while a process-wide switch is
 * on, keeping each request's method, headers and body. When the switch is off, requests pass
 * through unchanged.
 */
package com.torsarex.api;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    private String baseUrl;
    /**
     * Static, so one setting switches every instance at once.
     */
    private static boolean interceptorOn;

    public BaseUrlInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static boolean isInterceptorOn() {
        return interceptorOn;
    }

    public static void setInterceptorOn(boolean interceptorOn) {
        BaseUrlInterceptor.interceptorOn = interceptorOn;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (interceptorOn) {
            String baseUrlNoSlash = baseUrl;
            // OkHttp encoded paths start with a slash, so dropping it lets baseUrl supply the
            // separator: a base ending in /v2/ with path /feed gives /v2/feed.
            String pathNoSlash = request.url().encodedPath().substring(1);
            String apiUrl = baseUrlNoSlash + pathNoSlash;

            String queryString = request.url().encodedQuery();
            if (queryString != null) {
                apiUrl += "?" + queryString;
            }
            HttpUrl newUrl = HttpUrl.parse(apiUrl);
            Request.Builder builder = request.newBuilder().url(newUrl);
            return chain.proceed(OkHttp3Instrumentation.build(builder));
        }
        return chain.proceed(request);
    }
}
