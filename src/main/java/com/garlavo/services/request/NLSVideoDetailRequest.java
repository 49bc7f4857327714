/*
 * Fetches the details of one video by putting its seoName into the path as "/video/{seoName}",
 * without POST and with no parameter map, and reads the reply in two steps.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

public class NLSVideoDetailRequest extends NLSAbsRequest<NLSProgramDetailsResponse> {
    private String seoName;

    public NLSVideoDetailRequest(String seoName) {
        this.seoName = seoName;
    }

    @Override
    public String getCode() {
        return "70048";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return null;
    }

    @Override
    public String getMethodName() {
        return "/video/"+seoName;
    }

    public String getSeoName() {
        return seoName;
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public NLSProgramDetailsResponse parseResponse(String data) throws ParserException {
        // NLSParseUtil first builds the response object. The same raw data string is then handed
        // to parseDetail on that object, so the second step works from the full reply rather than
        // from the already parsed fields.
        NLSProgramDetailsResponse response = NLSParseUtil.parseData(data, NLSProgramDetailsResponse.class);
        response.parseDetail(data);
        return response;
    }

    @Override
    public String toString() {
        return "NLSVideoDetailRequest{" +
                "seoName='" + seoName + '\'' +
                '}';
    }
}
