/*
 * Lists the account's pay-per-view videos with code "70028" at "/account/videos" without POST and
 * with no parameters, parsing a wrapped reply into NLSPayPerViewOrdersResponse.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPayPerViewOrdersResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Collections;
import java.util.Map;

/**
 * 获取按次付费的视频列表。<br>
 * <p/>
 */
public class NLSPayPerViewOrdersRequest extends NLSAbsRequest<NLSPayPerViewOrdersResponse> {
    private static final long serialVersionUID = -9052759104738579970L;

    @Override
    public String getCode() {
        return "70028";
    }

    @Override
    public String getMethodName() {
        return "/account/videos";
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public NLSPayPerViewOrdersResponse parseResponse(String jsonStr) throws ParserException {
        // The body is wrapped before parsing so that its content lands in an orders field of the
        // response.
        jsonStr = wrapOrders(jsonStr);
        return NLSParseUtil.parseData(jsonStr, NLSPayPerViewOrdersResponse.class);
    }

    private String wrapOrders(String orderList) {
        // Plain concatenation with an unquoted key: "[{...}]" becomes "{orders:[{...}]}", and the
        // input is neither checked nor escaped.
        return "{orders:"+orderList+"}";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return Collections.emptyMap();
    }
}
