package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

import org.json.JSONObject;

/**
 * The server configuration (cameras, audios, cancel reasons), kept as the JSON it came in.
 */
public class NLSConfigurationsResponse extends NLSResponse {

    private final JSONObject configurations;

    public NLSConfigurationsResponse(JSONObject configurations) {
        this.configurations = configurations;
    }

    public JSONObject getConfigurations() {
        return configurations;
    }
}
