/*
 * Builds the /checkusername request: the single username is sent as the "username" parameter, and
 * NLSParseUtil parses the reply into NLSCheckUsernameResponse.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSCheckUsernameResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSCheckUsernameRequest extends NLSAbsRequest<NLSCheckUsernameResponse> {
    private String username;

    public NLSCheckUsernameRequest(String username) {
        this.username = username;
    }

    public String getCode() {
        return "70010";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // Added unconditionally; a null username is stored as a null map value, which HashMap
        // permits.
        params.put("username", this.username);
        return params;
    }

    public String getMethodName() {
        return "/checkusername";
    }

    public String getUsername() {
        return this.username;
    }

    public NLSCheckUsernameResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSCheckUsernameResponse.class);
    }

    public String toString() {
        return "NLSCheckUsernameRequest{username='" + this.username + '\'' + '}';
    }
}
