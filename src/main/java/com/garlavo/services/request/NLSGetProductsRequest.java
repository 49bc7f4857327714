/*
 * Builds a request with code "70020" for the "/packages" path that does not use POST, and parses
 * its JSON reply into NLSGetProductsResponse through NLSParseUtil. Its only state is an optional
 * program id. getDefaultParams reads that field each time it is called, so set the id before the
 * parameters are read.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSGetProductsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取包括价格在内的的包的信息。
 */
public class NLSGetProductsRequest extends NLSAbsRequest<NLSGetProductsResponse> {

    /**
     * Optional; null or empty means the programId parameter is left out.
     */
    private String programId;

    @Override
    public String getCode() {
        return "70020";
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
    public NLSGetProductsResponse parseResponse(String jsonStr) throws ParserException {
        NLSGetProductsResponse response = NLSParseUtil.parseData(jsonStr, NLSGetProductsResponse.class);

        return response;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        // TextUtils.isEmpty treats null and "" alike, so either one gives an empty map, while "p1"
        // gives {programId=p1}.
        if (!TextUtils.isEmpty(programId)) {
            map.put("programId", programId);
        }
        return map;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramId() {
        return programId;
    }

    @Override
    public String toString() {
        return "NLSGetProductsRequest{" +
                "programId='" + programId + '\'' +
                '}';
    }

}
