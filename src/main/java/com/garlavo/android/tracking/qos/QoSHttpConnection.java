/*
 * Posts finished QoS results to the server as form data on a cached thread pool, so callers never
 * wait on the network. connect wraps each result in a QosRunnable, whose constructor logs the
 * request as a query string in debug mode. run later builds a form body, sends a POST through the
 * shared OkHttp client, and logs or closes the response. Values for bufferTime, cdnName,
 * bytesLoaded and bytesLoadedDelta that contain a pipe are split into repeated fields with the
 * same key. Failures are printed and dropped without retry.
 */
package com.garlavo.android.tracking.qos;

import android.text.TextUtils;

import com.garlavo.android.tracking.core.assist.NLTHttpUtil;
import com.garlavo.android.tracking.core.tracker.NLTrackerLog;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class QoSHttpConnection {

    /**
     * This is a regex for split(); the pipe is escaped because an unescaped pipe means alternation
     * and would split between every character.
     */
    private static final String SEPERATOR_DATA_FORMATTED = "\\|";
    private static final String TAG = "QoS_HttpConnection";

    /**
     * The pool reuses idle threads and creates new ones as needed, so each connect call runs
     * without queuing behind others.
     */
    private static ExecutorService sExecutorService = Executors.newCachedThreadPool();

    static void connect(String serverUrl, Map<String, String> params) {
        // The params map is held, not copied, and is read later on a pool thread.
        sExecutorService.execute(new QosRunnable(serverUrl, params));
    }

    @Instrumented
    private static class QosRunnable implements Runnable {

        private Map<String, String> mParams;

        private String mServerUrl;

        QosRunnable(String serverUrl, Map<String, String> params) {
            this.mServerUrl = serverUrl;
            this.mParams = params;
            printHttpParamsLog(serverUrl, params);
        }

        private void appendKeyValue(StringBuilder builder, String key, String value,
            boolean shouldEncode) {

            // A null value is skipped entirely, key included.
            if (value == null) {
                return;
            }

            if (shouldEncode) {
                try {
                    // If UTF-8 encoding fails, the raw value is appended instead.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            builder.append(key);
            builder.append("=");
            builder.append(value);
        }

        private void appendKeyValue(StringBuilder builder, String key, String[] values,
            boolean withEncoder) {

            if (values == null || values.length == 0) {
                return;
            }

            int length = values.length;
            for (int loop = 0; loop < length; loop++) {
                String value = values[loop];
                appendKeyValue(builder, key, value, withEncoder);
                // The & goes only between items, so values [a, b] give key=a&key=b.
                if (value != null && loop < length - 1) {
                    builder.append("&");
                }
            }
        }

        private RequestBody getBodyIfExists(Map<String, String> params) {

            FormBody.Builder builder = new FormBody.Builder();

            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {

                String key = entry.getKey();
                // Keys in the (name)[...] form are reduced to the bare name before being added.
                key = hackMultiValues(key);

                String value = entry.getValue();
                // Null or empty values are left out of the body.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                if (hackSeperatorData(key, value)) {
                    // For example, bufferTime=120|340 becomes two fields, bufferTime=120 and
                    // bufferTime=340.
                    for (String item : value.split(SEPERATOR_DATA_FORMATTED)) {
                        builder.add(key, item);
                    }
                } else {
                    builder.add(key, value);
                }
            }

            return builder.build();
        }

        /**
         * A key that starts with "(" and ends with "]" is reduced to the text between "(" and
         * the first ")".
         *
         * @param key request params key
         * @return normal format key
         */
        private String hackMultiValues(String key) {
            if (!TextUtils.isEmpty(key) && key.startsWith("(") && key.endsWith("]")) {
                // For example, (cdnName)[1] gives cdnName; a key with no closing parenthesis is
                // left as is.
                int index = key.indexOf(")");
                if (index > 0) {
                    key = key.substring(1, index);
                }
            }

            return key;
        }

        private boolean hackSeperatorData(String key, String value) {

            // The split applies only to these four keys, and only when the value actually contains
            // a pipe.
            return (TextUtils.equals(key, "bufferTime")
                || TextUtils.equals(key, "cdnName")
                || TextUtils.equals(key, "bytesLoaded")
                || TextUtils.equals(key, "bytesLoadedDelta"))
                && value.contains("|");
        }

        private String parseParams2String(Map<String, String> params, boolean withEncoder) {

            // Builds the log text only: key=value pairs joined by &, with split values repeated
            // under the same key.
            if (params == null || params.size() == 0) {
                return "";
            }

            StringBuilder builder = new StringBuilder();

            Set<String> keys = params.keySet();
            String[] keyArray = keys.toArray(new String[keys.size()]);
            int keyLen = keyArray.length;

            for (int loop = 0; loop < keyLen; loop++) {
                String key = keyArray[loop];
                String value = params.get(key);
                if (!hackSeperatorData(key, value)) {
                    appendKeyValue(builder, key, value, withEncoder);
                } else {
                    appendKeyValue(builder, key, value.split(SEPERATOR_DATA_FORMATTED),
                        withEncoder);
                }

                if (loop < keyLen - 1) {
                    builder.append("&");
                }
            }

            return builder.toString();
        }

        private void printHttpParamsLog(String serverUrl, Map<String, String> result) {
            // Nothing is built or logged outside debug mode.
            if (NLTrackerLog.isDebugMode()) {
                if (TextUtils.isEmpty(serverUrl) || result == null || result.size() == 0) {
                    NLTrackerLog.d(TAG, "qos track server and params can not be NULL!");
                    return;
                }

                NLTrackerLog.i(TAG, "\n" + serverUrl + "?" + parseParams2String(result, false));
            }
        }

        private void printHttpResponse(Response response, long time) throws IOException {

            if (NLTrackerLog.isDebugMode()) {
                // Elapsed time is in whole seconds, so a reply under one second shows 0s. Reading
                // the body as a string consumes it; outside debug mode the body is closed instead,
                // so the connection can be released.
                long interval = (System.currentTimeMillis() - time) / 1000;
                String content = response.body().string();
                NLTrackerLog.i(TAG, "[" + content + "][" + interval + "s]");
            } else {
                response.body().close();
            }
        }

        @Override
        public void run() {

            // An empty server URL or empty params skip the send without logging.
            if (TextUtils.isEmpty(mServerUrl)) {
                return;
            }

            if (mParams == null || mParams.size() == 0) {
                return;
            }

            long time = System.currentTimeMillis();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(mServerUrl);
            // The body is built on the pool thread, after connect has already returned.
            requestBuilder.post(getBodyIfExists(mParams));

            try {

                OkHttpClient client = NLTHttpUtil.getOkHttpClient();

                // 发起请求
                Response response;

                // Since requestBuilder is a Request.Builder, the else branch runs and the request
                // is built through OkHttp3Instrumentation. The call then goes through its newCall
                // wrapper when client is an OkHttpClient. execute blocks this pool thread until
                // the reply arrives.
                if (!(requestBuilder instanceof Request.Builder)) {
                    Request request = requestBuilder.build();
                    if (!(client instanceof OkHttpClient)) {
                        response = client.newCall(request).execute();
                    } else {
                        response = OkHttp3Instrumentation.newCall(client, request).execute();
                    }
                } else {
                    Request request = OkHttp3Instrumentation.build(requestBuilder);
                    if (!(client instanceof OkHttpClient)) {
                        response = client.newCall(request).execute();
                    } else {
                        response = OkHttp3Instrumentation.newCall(client, request).execute();
                    }
                }

                // 打印请求结果
                printHttpResponse(response, time);

            } catch (Exception e) {
                // Network and IO errors are only printed; the result is not retried or stored.
                e.printStackTrace();
            }
        }
    }
}
