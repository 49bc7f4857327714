/*
 * Sends one username to "/sendresetpassword" (code 70039) and parses the reply into
 * NLSResetPasswordResponse.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSResetPasswordResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSResetPasswordRequest extends NLSAbsRequest<NLSResetPasswordResponse> {

    private String username;

    public NLSResetPasswordRequest(String username) {
        this.username = username;
    }

    @Override
    public String getCode() {
        return "70039";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        // The username is always put, even when it is null or empty, unlike the optional fields of
        // the other requests.
        map.put("username", username);
        return map;
    }

    @Override
    public String getMethodName() {
        return "/sendresetpassword";
    }

    public String getUsername() {
        return username;
    }

    @Override
    public NLSResetPasswordResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response,NLSResetPasswordResponse.class);
    }

    @Override
    public String toString() {
        return "NLSResetPasswordRequest{" +
                "username='" + username + '\'' +
                '}';
    }
}
