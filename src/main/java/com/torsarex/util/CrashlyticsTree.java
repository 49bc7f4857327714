/*
 * Timber tree that forwards every log line to Crashlytics with its priority and tag, and also
 * records any attached throwable as a non-fatal exception.
 */
package com.torsarex.util;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);

        if (t != null) {
            Crashlytics.log(t.getMessage());
            Crashlytics.logException(t);
        }
    }
}
