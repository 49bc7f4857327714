/*
 * Wraps android.util.Log so every tag carries a fixed prefix and version suffix. Debug, info and
 * verbose messages are written only while the process-wide DEBUG flag is on, which setDebugMode
 * toggles; warnings and errors are always written.
 */
package com.garlavo.android.tracking.core.tracker;

import android.util.Log;

public class NLTrackerLog {

    private final static String TAG = "NLTracking_";
    private final static String VERSION = "(4.5.9)";
    /**
     * Starts false, so d, i and v stay silent until setDebugMode(true) is called.
     */
    private static boolean DEBUG = false;

    public static void d(final String attributes, String text) {
        if (DEBUG) {
            Log.d(getTag(attributes), text);
        }
    }

    public static void e(final String attributes, String text) {
        Log.e(getTag(attributes), text);
    }

    private static String getTag(String attributes) {
        // For attributes "GA_Tracker" this yields "NLTracking_GA_Tracker(4.5.9)".
        return TAG + attributes + VERSION;
    }

    public static void i(final String attributes, String text) {
        if (DEBUG) {
            Log.i(getTag(attributes), text);
        }
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    public static void setDebugMode(boolean debugMode) {
        DEBUG = debugMode;
    }

    public static void v(final String attributes, String text) {
        if (DEBUG) {
            Log.v(getTag(attributes), text);
        }
    }

    public static void w(final String attributes, String text) {
        Log.w(getTag(attributes), text);
    }
}
