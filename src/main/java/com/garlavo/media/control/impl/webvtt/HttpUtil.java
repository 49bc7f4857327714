/*
 * Holds one lazily built OkHttp client that every request in this class shares, with 100-second
 * connect and read timeouts and a network interceptor that stamps a User-Agent header. execute
 * returns a whole response body as bytes, and requestBitmap decodes a body stream into a Bitmap.
 * Both block the calling thread, and both build their requests and calls through the
 * instrumentation wrappers.
 */
package com.garlavo.media.control.impl.webvtt;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Instrumented
class HttpUtil {

    /**
     * 100000 ms is 100 seconds, used for both connect and read.
     */
    private final static int DEFAULT_TIMEOUT_MILLIS = 100000;

    private OkHttpClient mOkHttpClient;

    private HttpUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new UserAgentInterceptor(System.getProperty("http.agent")));
        mOkHttpClient = builder.build();
    }

    static byte[] execute(String url) throws IOException {
        Request.Builder rb = new Request.Builder();
        Request request = OkHttp3Instrumentation.build(rb.url(url));
        // Synchronous call; the entire body is read into memory.
        return OkHttp3Instrumentation.newCall(getOkHttpClient(), request).execute().body().bytes();
    }

    static HttpUtil getInstance() {
        // Holder idiom: JVM class initialization creates the client once, on first use.
        return SingletonHolder.INSTANCE;
    }

    static OkHttpClient getOkHttpClient() {
        return getInstance().mOkHttpClient;
    }

    /**
     * If you use this method, you must call bitmap.recycle() when you don't need the bitmap.
     */
    static Bitmap requestBitmap(String url) throws IOException {
        Request.Builder rb = new Request.Builder();
        Request request = OkHttp3Instrumentation.build(rb.url(url));
        ResponseBody body = OkHttp3Instrumentation.newCall(getOkHttpClient(), request).execute().body();
        try {
            return BitmapFactoryInstrumentation.decodeStream(body.byteStream());
        } finally {
            // Runs even when decoding throws, so the connection is always released.
            body.close();
        }
    }

    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    @Instrumented
    private static class UserAgentInterceptor implements Interceptor {

        /**
         * Used when the "http.agent" system property is null or empty.
         */
        private String mUserAgent = "Android";

        UserAgentInterceptor(String ua) {
            if (!TextUtils.isEmpty(ua)) {
                mUserAgent = ua;
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request origin = chain.request();
            // header() replaces any existing User-Agent rather than adding a second one; as a
            // network interceptor it runs for each network request.
            Request request = OkHttp3Instrumentation.build(origin.newBuilder()
                    .header("User-Agent", mUserAgent));
            return chain.proceed(request);
        }
    }
}
