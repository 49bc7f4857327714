/*
 * Requests the live event list with code "70024" at "/events", naming NLSLiveEventsResponse as the
 * response type and defining no parseResponse of its own.
 */
package com.garlavo.services.request;

import com.garlavo.services.response.NLSLiveEventsResponse;

import java.util.Map;

/**
 * 加载Live Event列表。
 */
public class NLSLiveEventsRequest extends NLSContentRequest<NLSLiveEventsResponse> {

    @Override
    public String getCode() {
        return "70024";
    }

    @Override
    public String getMethodName() {
        return "/events";
    }

    @Override
    public Class<NLSLiveEventsResponse> getResponseClass() {
        return NLSLiveEventsResponse.class;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Returns null, not an empty map, meaning there are no parameters.
        return null;
    }
}
