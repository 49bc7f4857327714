/*
 * Holds Google Analytics tracker settings as strings in one map: booleans are stored with
 * String.valueOf and read back as false when unset, and the update interval is stored as a long,
 * defaulting to five minutes from the constructor. NLGATracker.Builder creates and fills an
 * instance, and NLGATracker reads it to configure a new Google tracker.
 */
package com.garlavo.android.tracking.ga;

import java.util.HashMap;
import java.util.Map;

public class GAConfig {

    /**
     * 300000 = 5 × 60 × 1000, in milliseconds.
     */
    public static final long DEFAULT_UPDATE_INTERVAL = 300000L; //5 mins.

    private static final String KEY_EXCEPTION_REPORTING = "exceptionReporting";
    private static final String KEY_AUTO_ACTIVITY_TRACKING = "autoActivityTracking";
    private static final String KEY_ADVERTISING_ID_COLLECTION = "advertisingIdCollection";
    private static final String KEY_UPDATE_INTERVAL = "updateInterval";
    private static final String KEY_GAA = "gaa";

    private Map<String, String> mMap = new HashMap<>();

    /**
     * Package-private, so only code in this package, such as NLGATracker.Builder, creates configs.
     */
    GAConfig() {
        setUpdateInterval(DEFAULT_UPDATE_INTERVAL);
    }

    private boolean getBoolean(String key) {
        String value = mMap.get(key);
        // Any stored text other than a case-insensitive "true" also reads as false.
        return value != null && Boolean.parseBoolean(value);
    }

    private Long getLong(String key) {
        String value = mMap.get(key);
        // The constructor always stores an interval and nothing removes it, so getUpdateInterval
        // never reaches the -1 default.
        return value != null ? Long.parseLong(value) : -1L;
    }

    public String getGaa() {
        return mMap.get(KEY_GAA);
    }

    public long getUpdateInterval() {
        return getLong(KEY_UPDATE_INTERVAL);
    }

    public boolean isAdvertisingIdCollection() {
        return getBoolean(KEY_ADVERTISING_ID_COLLECTION);
    }

    public boolean isAutoActivityTracking() {
        return getBoolean(KEY_AUTO_ACTIVITY_TRACKING);
    }

    public boolean isExceptionReporting() {
        return getBoolean(KEY_EXCEPTION_REPORTING);
    }

    public void setAdvertisingIdCollection(boolean mAdvertisingIdCollection) {
        mMap.put(KEY_ADVERTISING_ID_COLLECTION, String.valueOf(mAdvertisingIdCollection));
    }

    public void setAutoActivityTracking(boolean mAutoActivityTracking) {
        mMap.put(KEY_AUTO_ACTIVITY_TRACKING, String.valueOf(mAutoActivityTracking));
    }

    public void setExceptionReporting(boolean mExceptionReporting) {
        mMap.put(KEY_EXCEPTION_REPORTING, String.valueOf(mExceptionReporting));
    }

    public void setGaa(String gaa) {
        mMap.put(KEY_GAA, gaa);
    }

    public void setUpdateInterval(long mUpdateInterval) {
        mMap.put(KEY_UPDATE_INTERVAL, String.valueOf(mUpdateInterval));
    }
}
