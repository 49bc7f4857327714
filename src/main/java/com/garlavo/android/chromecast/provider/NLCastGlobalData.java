package com.garlavo.android.chromecast.provider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * User and session data for the receiver: who is signed in, with which tokens, and any extra
 * custom data. Unset fields are left out of the request.
 */
public class NLCastGlobalData {

    private String username;
    private String trackUsername;
    private String nldc;
    private String accessToken;
    private String jsessionid;
    private String userType;
    private final Map<String, Object> customData = new LinkedHashMap<>();

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTrackUsername(String trackUsername) {
        this.trackUsername = trackUsername;
    }

    public void setNldc(String nldc) {
        this.nldc = nldc;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * A null value removes the key.
     */
    public void putCustomData(String key, Object value) {
        if (value == null) {
            customData.remove(key);
        } else {
            customData.put(key, value);
        }
    }

    /**
     * Writes these values into provider; the user name goes in as the user id and the tracking
     * user name as the tuid.
     */
    public void applyTo(NLCastProvider provider) {
        provider.addCustomData(customData);
        if (username != null) {
            provider.setUid(username);
        }
        if (trackUsername != null) {
            provider.setTuid(trackUsername);
        }
        if (nldc != null) {
            provider.setNldc(nldc);
        }
        if (accessToken != null) {
            provider.setAccessToken(accessToken);
        }
        if (jsessionid != null) {
            provider.setJsessionId(jsessionid);
        }
        if (userType != null) {
            provider.setUserType(userType);
        }
    }
}
