package com.garlavo.services.manager;

import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches and reads the client configuration for NLSClient.setup. The document is JSON:
 * {"debug": bool, "accessTokenInterval": ms, "settings": {key: {"enable": bool, "params": {name: value}}}}.
 */
class ConfigLoader {

    private ConfigLoader() {
    }

    /**
     * Runs on a worker thread. Exactly one side of the pair is set: the error (code -1) or the
     * configuration.
     */
    static Pair<NLSClientErrorMessage, NLSConfiguration> load(Context context, HurlHandler handler, String configUrl) {
        try {
            Pair<Integer, String> result = handler.performRequest(configUrl, null, null);
            if (result.first >= 400) {
                return Pair.create(new NLSClientErrorMessage(-1, " Config Error " + result.first), null);
            }
            return Pair.create(null, parse(result.second));
        } catch (Exception e) {
            return Pair.create(new NLSClientErrorMessage(-1, " Config Error " + e.getMessage()), null);
        }
    }

    static NLSConfiguration parse(String content) throws JSONException {
        JSONObject root = new JSONObject(content);
        NLSConfiguration configuration = new NLSConfiguration();
        configuration.setDebugLog(root.optBoolean("debug", false));
        configuration.setAccessTokenInterval(root.optLong("accessTokenInterval", NLSConfiguration.DEFAULT_ACCESS_TOKEN_INTERVAL));
        JSONObject settings = root.optJSONObject("settings");
        if (settings != null) {
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject setting = settings.getJSONObject(key);
                Map<String, String> params = new HashMap<>();
                JSONObject values = setting.optJSONObject("params");
                if (values != null) {
                    Iterator<String> names = values.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        params.put(name, values.optString(name, null));
                    }
                }
                configuration.putSetting(new NLSSetting(key, setting.optBoolean("enable", true), params));
            }
        }
        return configuration;
    }
}
