package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSDeviceLinkResponse extends NLSResponse {

    /**
     * The device link token that later sign-ins send.
     */
    public String getToken() {
        return getString("token");
    }
}
