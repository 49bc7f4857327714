/*
 * Builds an authentication call to the "/secure/authenticate" path that carries the credentials
 * given at construction plus a fixed sociallink flag, and parses the reply into
 * NLSSocialLinkResponse. It extends NLSAbsAppRequest, where the other requests shown extend
 * NLSAbsRequest or NLSContentRequest.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSocialLinkResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSSocialLinkRequest extends NLSAbsAppRequest<NLSSocialLinkResponse> {
    private String username;
    private String password;

    public NLSSocialLinkRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String getCode() {
        return "70045";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        // Username and password are each added only when non-empty, so either one can be left out
        // without affecting the other.
        if (!TextUtils.isEmpty(username)) {
            map.put("username", username);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        // The sociallink flag is always sent as the string "true", even when both credentials are
        // empty and the map would otherwise be empty.
        map.put("sociallink", "true");
        return map;
    }

    @Override
    public String getMethodName() {
        return "/secure/authenticate";
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public NLSSocialLinkResponse parseResponse(String data) throws ParserException {
        return NLSParseUtil.parseData(data, NLSSocialLinkResponse.class);
    }

    @Override
    public String toString() {
        return "NLSSocialLinkRequest{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
