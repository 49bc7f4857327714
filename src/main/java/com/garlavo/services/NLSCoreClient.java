/*
 * Sends an NLSRequest over HTTP synchronously and turns the reply into a typed response.
 * executeRaw picks the base server from the request's service type and appends the method name.
 * For GET it puts the parameters in the query string, and for POST it passes them as the body. It
 * then merges the stored bearer header into the request headers and hands the call to the
 * HurlHandler. execute maps status codes to exceptions and asks the request to parse the body. The
 * token set through setAccessToken is shared by every call on this client.
 */
package com.garlavo.services;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.manager.HurlHandler;
import com.garlavo.services.manager.NLSClient;
import com.garlavo.services.manager.NLSConfiguration;
import com.garlavo.services.util.NLSLog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>IMPORTANT:</b>This is the synchronous method request, DO NOT call this on <b>Main Thread</b>
 */

public class NLSCoreClient {

    protected HurlHandler mHttpHandler;
    protected NLSConfiguration mConfig;

    /**
     * Either null or a single Authorization entry built by setAccessToken.
     */
    private Map<String, String> authHeaders;

    public NLSCoreClient(Context context, NLSConfiguration config, HurlHandler httpHandler) {
        mConfig = config;
        mHttpHandler = httpHandler;
        this.context = context;
    }

    private Context context;

    private Map<String, String> mergeHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            // Returns the auth headers themselves, possibly null, when the request adds none.
            return this.authHeaders;
        }

        Map<String, String> merged = new HashMap<>(headers);
        if (this.authHeaders != null) {
            // Added after the request headers, so the stored Authorization value wins over one the
            // request supplies.
            merged.putAll(this.authHeaders);
        }
        return merged;
    }

    public final <T extends NLSResponse> T execute(NLSRequest<T> request) throws NLSException {
        try {
            Pair<Integer, String> pair = executeRaw(request);
            // On 401 a new access token is requested when a context is present, and then
            // NLSUnauthorizedException is thrown; the current call is not retried.
            if (pair.first == 401) {
                if (context != null) {
                    NLSClient.getInstance(context).requestAccessToken();
                }
                throw new NLSUnauthorizedException("401 Unauthorized");
            }

            if (pair.first >= 400) {
                throw new NLSHttpException("request error code:" + pair.first, pair.first);
            }
            T response = request.parseResponse(pair.second);
            NLSLog.d("NLSResponse", response.toString());
            return response;
        } catch (IOException | ParserException e) {
            // Network and parse failures reach the caller wrapped in NLSException.
            throw new NLSException(e);
        }
    }

    public final Pair<Integer, String> executeRaw(NLSRequest request) throws IOException {
        Map<String, String> params = null;

        String url = null;
        if (request.getServiceType() == NLSRequest.PERSONALIZE_SERVICE) {
            url = mConfig.getLocPersonalizationServer() + request.getMethodName();
        } else if (request.getServiceType() == NLSRequest.PCM_SERVICE) {
            url = mConfig.getPCMServer() + request.getMethodName();
        } else if (request.getServiceType() == NLSRequest.APP_SERVICE) {
            url = mConfig.getLocServer() + request.getMethodName();
        } else if (request.getServiceType() == NLSRequest.API_SERVICE) {
            url = mConfig.getApiServer() + request.getMethodName();
        }

        params = request.getRequestParams();
        if (request.isUsePost()) {
            NLSLog.url(url, params);
        } else {
            if (params != null) {
                StringBuilder builder = new StringBuilder(url);
                // A URL that already has a query gets the parameters joined with & instead of a
                // second ?.
                if (!url.contains("?")) {
                    builder.append("?");
                } else {
                    builder.append("&");
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.append(entry.getKey());
                    builder.append("=");
                    // Only values are URL-encoded, and keys go in as given; for example {a: "x y"}
                    // on "/m" gives "/m?a=x+y".
                    builder.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    builder.append("&");
                }
                url = builder.toString();
                builder.setLength(0);
                // Drops the trailing separator; with an empty map this removes the ? or & just
                // added, leaving the URL unchanged.
                url = url.substring(0, url.length() - 1);
            }
            NLSLog.url(url);
        }

        Map<String, String> headers = request.getHeaders();
        return mHttpHandler.performRequest(url, request.isUsePost() ? params : null, mergeHeaders(headers));
    }


    public String getAccessToken() {
        if (this.authHeaders != null) {
            String bearer = this.authHeaders.get("Authorization");
            if (!TextUtils.isEmpty(bearer)) {
                // Strips the Bearer prefix that setAccessToken adds, returning the raw token.
                bearer = bearer.replace("Bearer ", "");
            }
            return bearer;
        }
        return null;
    }

    public void setAccessToken(String accessToken) {

        // A null or empty token is ignored and the previous header is kept.
        if (!TextUtils.isEmpty(accessToken)) {
            this.authHeaders =
                    Collections.singletonMap(
                            "Authorization",
                            accessToken.startsWith("Bearer ") ? accessToken : "Bearer " + accessToken);

        }
    }
}
