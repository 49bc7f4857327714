/*
 * Builds the /config request, where three boolean flags choose which sections (cameras, audios,
 * cancelreasons) are asked for. Unlike the other requests here, the reply is not parsed through
 * NLSParseUtil. It is read directly as a JSON object and handed to the NLSConfigurationsResponse
 * constructor.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSConfigurationsResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

@Instrumented
public class NLSConfigurationsRequest extends NLSAbsRequest<NLSConfigurationsResponse> {
    private boolean audios;
    private boolean cameras;
    private boolean cancelreasons;

    public String getCode() {
        return "70011";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // Only flags set to true are sent, as the string "true"; a false flag is left out rather
        // than sent as "false".
        if (this.cameras) {
            params.put("cameras", "true");
        }
        if (this.audios) {
            params.put("audios", "true");
        }
        if (this.cancelreasons) {
            params.put("cancelreasons", "true");
        }
        return params;
    }

    public String getMethodName() {
        return "/config";
    }

    public boolean isUsePost() {
        return false;
    }

    public NLSConfigurationsResponse parseResponse(String response) throws ParserException {
        try {
            // JSONObjectInstrumentation.init is the New Relic wrapper that builds a JSONObject
            // from the text; a JSONException from malformed input is rethrown as ParserException,
            // so callers handle a single exception type.
            return new NLSConfigurationsResponse(JSONObjectInstrumentation.init(response));
        } catch (JSONException e) {
            throw new ParserException(e);
        }
    }

    public void setAudios(boolean audios) {
        this.audios = audios;
    }

    public void setCameras(boolean cameras) {
        this.cameras = cameras;
    }

    public void setCancelreasons(boolean cancelreasons) {
        this.cancelreasons = cancelreasons;
    }

    public String toString() {
        return "NLSConfigurationsRequest{cameras=" + this.cameras + ", audios=" + this.audios + ", cancelreasons=" + this.cancelreasons + '}';
    }
}
