package com.garlavo.services.manager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The client configuration that setup loads: the settings by key, where the servers are the "url"
 * values of the "nl.service.app", "nl.service.api", "nl.service.pcm" and
 * "nl.service.personalization" settings. It is stored serialized between runs.
 */
public class NLSConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One hour, when the configuration names no interval.
     */
    public static final long DEFAULT_ACCESS_TOKEN_INTERVAL = 60 * 60 * 1000L;

    private final Map<String, NLSSetting> settings = new HashMap<>();
    private boolean debugLog;
    private long accessTokenInterval = DEFAULT_ACCESS_TOKEN_INTERVAL;

    public void putSetting(NLSSetting setting) {
        settings.put(setting.getKey(), setting);
    }

    public NLSSetting getSetting(String key) {
        return settings.get(key);
    }

    private String getServer(String key) {
        NLSSetting setting = settings.get(key);
        return setting == null ? null : setting.getParam("url");
    }

    public String getLocServer() {
        return getServer("nl.service.app");
    }

    public String getApiServer() {
        return getServer("nl.service.api");
    }

    public String getPCMServer() {
        return getServer("nl.service.pcm");
    }

    public String getLocPersonalizationServer() {
        return getServer("nl.service.personalization");
    }

    public boolean isDebugLog() {
        return debugLog;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public long getAccessTokenInterval() {
        return accessTokenInterval;
    }

    public void setAccessTokenInterval(long accessTokenInterval) {
        this.accessTokenInterval = accessTokenInterval;
    }

    @Override
    public String toString() {
        return "NLSConfiguration{" +
                "settings=" + settings +
                ", debugLog=" + debugLog +
                ", accessTokenInterval=" + accessTokenInterval +
                '}';
    }
}
