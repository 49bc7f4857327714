package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

import java.util.Map;

public class NLSMyProfileResponse extends NLSResponse {

    private Map<String, String> user;

    public Map<String, String> getUser() {
        return user;
    }
}
