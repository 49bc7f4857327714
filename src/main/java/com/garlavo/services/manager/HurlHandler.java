package com.garlavo.services.manager;

import android.content.Context;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Performs the service calls over HttpURLConnection, with the client's cookie manager and user
 * agent. A call with params is a form POST, one without is a GET.
 */
public class HurlHandler {

    private static final int TIMEOUT_MS = 30000;

    private final CookieManager cookieManager;
    private final String userAgent;

    public HurlHandler(Context context, CookieManager cookieManager, String userAgent) {
        this.cookieManager = cookieManager;
        this.userAgent = userAgent;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * @return the response body, whatever the status
     */
    public String performRequest(String url, Map<String, String> params) throws IOException {
        return performRequest(url, params, null).second;
    }

    /**
     * @return the status code and the response body
     */
    public Pair<Integer, String> performRequest(String url, Map<String, String> params,
                                                Map<String, String> headers) throws IOException {
        URI uri = URI.create(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The cookies kept for the host go out with the call, and those it sets come back in.
            for (Map.Entry<String, List<String>> cookie : cookieManager.get(uri, new HashMap<String, List<String>>()).entrySet()) {
                for (String value : cookie.getValue()) {
                    connection.addRequestProperty(cookie.getKey(), value);
                }
            }
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (params != null) {
                byte[] body = encode(params).getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            cookieManager.put(uri, connection.getHeaderFields());
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return Pair.create(code, in == null ? "" : read(in));
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            builder.append('=');
            builder.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
