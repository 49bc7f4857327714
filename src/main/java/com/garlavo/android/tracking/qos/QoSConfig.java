/*
 * Holds QoS settings as strings in one map and turns them into the basic params merged into every
 * QoS event. The update interval defaults to 60000 ms, and getLong reports -1 when a key is
 * absent.
 */
package com.garlavo.android.tracking.qos;

import java.util.HashMap;
import java.util.Map;

class QoSConfig {

    static final long DEFAULT_UPDATE_INTERVAL = 6 * 10 * 1000; // 1 minute

    private Map<String, String> mMap = new HashMap<>();

    QoSConfig() {
        setUpdateInterval(DEFAULT_UPDATE_INTERVAL);
    }

    private boolean getBoolean(String key) {
        String value = mMap.get(key);
        return value != null && Boolean.parseBoolean(value);
    }

    private Long getLong(String key) {
        String value = mMap.get(key);
        // An absent key yields -1, which build() treats as a non-positive interval.
        return value != null ? Long.parseLong(value) : -1;
    }

    private String getString(String key) {
        return mMap.get(key);
    }

    public String getProductId() {
        return getString("productID");
    }

    public String getServerUrl() {
        return getString("serverUrl");

    }

    public String getSiteId() {
        return getString("siteID");
    }

    public Map<String, Object> getTrackingBasicParams() {

        Map<String, Object> params = new HashMap<>();
        // Intervals above 1000 are divided by 1000 and others pass through unchanged: the default
        // 60000 becomes 60, while 500 stays 500.
        int ratio = getUpdateInterval() > 1000 ? 1000 : 1;

        params.put("updateInterval", getUpdateInterval() / ratio);
        params.put("siteID", getSiteId());
        params.put("productID", getProductId());

        return params;
    }

    public long getUpdateInterval() {
        return getLong("updateInterval");
    }

    public void setProductId(String productId) {
        mMap.put("productID", productId);
    }

    public void setServerUrl(String serverUrl) {
        mMap.put("serverUrl", serverUrl);
    }

    public void setSiteId(String siteId) {
        mMap.put("siteID", siteId);
    }

    public void setUpdateInterval(long updateInterval) {
        // The interval is stored as a decimal string, so getLong can always parse it back.
        mMap.put("updateInterval", String.valueOf(updateInterval)); // ms
    }
}
