package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

/**
 * The signed-in user: the values come from the data map, which is also how NLSClient builds one
 * from a profile's user map.
 */
public class NLSAuthenticationResponse extends NLSResponse {

    public String getAccessToken() {
        return getString("accessToken");
    }

    public String getUsername() {
        return getString("username");
    }

    public String getTrackUsername() {
        return getString("trackUsername");
    }

    public boolean isTransientUser() {
        return getBoolean("transientUser");
    }

    public boolean isHasSubscription() {
        return getBoolean("hasSubscription");
    }
}
