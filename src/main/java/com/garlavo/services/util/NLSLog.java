package com.garlavo.services.util;

import android.util.Log;

import java.util.Map;

/**
 * Logging of the service calls; everything but errors is written only while debug logging is on.
 */
public class NLSLog {

    private static final String TAG = "NLSLog";

    private static boolean debugLog;

    private NLSLog() {
    }

    public static void setDebugLog(boolean log) {
        debugLog = log;
    }

    public static void d(String tag, String msg) {
        if (debugLog) {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (debugLog) {
            Log.v(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void url(String url) {
        d(TAG, "url: " + url);
    }

    public static void url(String url, Map<String, String> params) {
        d(TAG, "url: " + url + " params: " + params);
    }
}
