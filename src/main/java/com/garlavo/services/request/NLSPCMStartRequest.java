/*
 * Starts a PCM session with code "70030" at "/start", sending the constructor's token as the only
 * parameter.
 */
package com.garlavo.services.request;

import java.util.Collections;
import java.util.Map;

/**
 * 获取某个Token的TICKET。
 */
public class NLSPCMStartRequest extends NLSPCMRequest {
    private String token;

    public NLSPCMStartRequest(String token) {
        this.token = token;
    }

    @Override
    public String getCode() {
        return "70030";
    }

    @Override
    public String getMethodName() {
        return "/start";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Replaces the base's empty map with an immutable one-entry map; a null token is still
        // kept as the value.
        return Collections.singletonMap("token", token);
    }

    @Override
    public String toString() {
        return "NLSPCMStartRequest{" +
                "token='" + token + '\'' +
                '}';
    }
}
