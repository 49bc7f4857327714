/*
 * Builds the /service/logout request on top of NLSAbsAppRequest, with no parameters of its own,
 * and NLSParseUtil parses the reply into NLSEndSessionResponse.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSEndSessionResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

public class NLSEndSessionRequest extends NLSAbsAppRequest<NLSEndSessionResponse> {
    public String getCode() {
        return "70016";
    }

    public Map<String, String> getDefaultParams() {
        // Returns null rather than an empty map, unlike the other requests here.
        return null;
    }

    public String getMethodName() {
        return "/service/logout";
    }

    @Override
    public NLSEndSessionResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSEndSessionResponse.class);
    }
}
