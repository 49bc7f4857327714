package com.garlavo.android.chromecast.provider;

import org.json.JSONObject;

/**
 * An audio or text track the receiver reports in its custom data
 * ({@code tracks.audio[]} / {@code tracks.text[]}), e.g.
 * {@code {"name": "English", "language": "en", "role": "main", "enabled": true}}.
 */
public class NLCastMediaTrack {

    private final String name;
    private final String language;
    private final String role;
    private final boolean enabled;

    /**
     * @param json the track entry; null gives a track with no fields set.
     */
    public NLCastMediaTrack(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        name = optString(json, "name");
        language = optString(json, "language");
        role = optString(json, "role");
        enabled = json.optBoolean("enabled", false);
    }

    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getRole() {
        return role;
    }

    /**
     * @return true for the track the receiver plays now.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
