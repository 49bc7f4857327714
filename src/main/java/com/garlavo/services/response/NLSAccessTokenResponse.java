package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSAccessTokenResponse extends NLSResponse {

    public String getAccessToken() {
        return getString("accessToken");
    }
}
