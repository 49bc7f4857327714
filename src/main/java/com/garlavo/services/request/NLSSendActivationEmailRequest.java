/*
 * Sends a username to the "/sendactivation" path and reads the reply into
 * NLSSendActivationEmailResponse through NLSParseUtil. The username is fixed at construction;
 * there is no setter.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSendActivationEmailResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSSendActivationEmailRequest extends NLSAbsRequest<NLSSendActivationEmailResponse> {
    private String username;

    public NLSSendActivationEmailRequest(String username) {
        this.username = username;
    }

    @Override
    public String getCode() {
        return "70042";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        // Unlike the optional fields in the other requests here, this key is put without an
        // emptiness check, so a null or empty username still lands in the map.
        map.put("username", username);
        return map;
    }

    @Override
    public String getMethodName() {
        return "/sendactivation";
    }

    public String getUsername() {
        return username;
    }

    @Override
    public NLSSendActivationEmailResponse parseResponse(String data) throws ParserException {
        // Parse failures reach the caller as ParserException.
        return NLSParseUtil.parseData(data, NLSSendActivationEmailResponse.class);
    }

    @Override
    public String toString() {
        return "NLSSendActivationEmailRequest{" +
                "username='" + username + '\'' +
                '}';
    }
}
