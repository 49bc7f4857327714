/*
 * Requests the account subscriptions at "/account/subscriptions" with no parameters and without
 * POST, and parses the reply into NLSSubscriptionsResponse.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSubscriptionsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

public class NLSSubscriptionsRequest extends NLSAbsRequest<NLSSubscriptionsResponse> {
    @Override
    public String getCode() {
        return "70046";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Returns null rather than an empty map; the base class receives no parameter map for this
        // call.
        return null;
    }

    @Override
    public String getMethodName() {
        return "/account/subscriptions";
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public NLSSubscriptionsResponse parseResponse(String data) throws ParserException {
        // Parse failures propagate to the caller as ParserException.
        return NLSParseUtil.parseData(data, NLSSubscriptionsResponse.class);
    }
}
