/*
 * Base for requests that are parsed generically: a subclass names its response class through
 * getResponseClass, and parseResponse hands that class and the raw text to NLSParseUtil.parseData.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.util.NLSParseUtil;

public abstract class NLSContentRequest<T extends NLSResponse> extends NLSAbsRequest<T> {
    public boolean isUsePost() {
        return false;
    }

    public abstract Class<T> getResponseClass();

    public T parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, getResponseClass());
    }
}
