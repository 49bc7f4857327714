/*
 * Sends a "/secure/register" call (code 70037, service type 1) that asks for the identity
 * provider, adds no parameters beyond those from NLSIdentityRequest, and parses replies into
 * NLSRegistrationResponse.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSRegistrationResponse;
import com.garlavo.services.util.NLSParseUtil;

public class NLSRegistrationRequest extends NLSIdentityRequest<NLSRegistrationResponse> {
    @Override
    public String getCode() {
        return "70037";
    }

    @Override
    public String getMethodName() {
        return "/secure/register";
    }

    @Override
    public int getServiceType() {
        return 1;
    }

    @Override
    public NLSRegistrationResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSRegistrationResponse.class);
    }

    @Override
    public boolean useIdentityProvider() {
        return true;
    }
}
