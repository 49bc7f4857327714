/*
 * Builds a /devicecode request that sends only a code, and NLSParseUtil parses the reply into
 * NLSDeviceRegistrationStatusResponse. It shares the path with NLSDeviceRegistrationRequest but
 * sends "code" instead of deviceid and devicetype.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceRegistrationStatusResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSDeviceRegistrationStatusRequest extends NLSAbsRequest<NLSDeviceRegistrationStatusResponse> {
    /**
     * Sent as the "code" parameter; it is unrelated to getCode(), which always returns the fixed
     * string "70014".
     */
    private String code;

    public NLSDeviceRegistrationStatusRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return "70014";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        params.put("code", this.code);
        return params;
    }

    public String getMethodName() {
        return "/devicecode";
    }

    public NLSDeviceRegistrationStatusResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSDeviceRegistrationStatusResponse.class);
    }

    public String toString() {
        return "NLSDeviceRegistrationStatusRequest{code='" + this.code + '\'' + '}';
    }
}
