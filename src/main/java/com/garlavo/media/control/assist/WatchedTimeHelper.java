/*
 * Adds up uptime between resume and pause calls. complete freezes the total until prepare clears
 * it.
 */
package com.garlavo.media.control.assist;

import android.os.SystemClock;

public class WatchedTimeHelper {

    private long mTimestamp;

    private long mWatchedTime;
    private boolean mCompleted;

    public WatchedTimeHelper() {
        mCompleted = false;
    }

    public void complete() {
        pause();
        mCompleted = true;
    }

    public long getWatchedTime() {
        return mWatchedTime;
    }

    public void pause() {
        // A timestamp of 0 means not running, so pause without resume, or a second pause, adds
        // nothing.
        if (!mCompleted && mTimestamp > 0) {
            mWatchedTime += SystemClock.uptimeMillis() - mTimestamp;
            mTimestamp = 0;
        }
    }

    public void prepare() {
        mTimestamp = 0;
        mWatchedTime = 0;
        mCompleted = false;
    }

    public void resume() {
        // A second resume without a pause restarts the interval, so the time since the first
        // resume is not counted.
        mTimestamp = SystemClock.uptimeMillis();
    }

}
