/*
 * Loads the account profile with code "70026" from "/account/profile" without POST, parsing the
 * whole reply into NLSMyProfileResponse through NLSParseUtil.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSMyProfileResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Collections;
import java.util.Map;

/**
 * 加载profile。<br>
 */
public class NLSMyProfileRequest extends NLSAbsRequest<NLSMyProfileResponse> {
    @Override
    public String getCode() {
        return "70026";
    }

    @Override
    public String getMethodName() {
        return "/account/profile";
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public NLSMyProfileResponse parseResponse(String jsonStr) throws ParserException {
        return NLSParseUtil.parseData(jsonStr, NLSMyProfileResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Collections.emptyMap is immutable, so nothing can be added to the returned map; the
        // request carries no parameters.
        return Collections.emptyMap();
    }
}
