/*
 * Requests package information with code "70027" at "/packages" without POST. It uses the same
 * path as NLSGetProductsRequest but never sends a programId, and it parses the reply into
 * NLSPackagesResponse.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPackagesResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

/**
 * 获取包的信息。
 */
public class NLSPackagesRequest extends NLSAbsRequest<NLSPackagesResponse> {

    @Override
    public String getCode() {
        return "70027";
    }

    @Override
    public String getMethodName() {
        return "/packages";
    }
    
    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public NLSPackagesResponse parseResponse(String jsonStr) throws ParserException {
        NLSPackagesResponse response = NLSParseUtil.parseData(jsonStr, NLSPackagesResponse.class);

        return response;
    }

	@Override
	public Map<String, String> getDefaultParams() {
		// Returns null, not an empty map, so the request has no parameters at all.
		return null;
	}
}
