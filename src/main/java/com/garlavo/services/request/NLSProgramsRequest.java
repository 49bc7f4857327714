/*
 * Fetches several programs at once with code "70034" at "/programs" without POST, naming
 * NLSProgramsResponse as the response type and defining no parseResponse of its own.
 */
package com.garlavo.services.request;

import com.garlavo.services.response.NLSProgramsResponse;
import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 采用一组Program id作为参数，获取多个Program的信息。
 */
public class NLSProgramsRequest extends NLSContentRequest<NLSProgramsResponse> {

    private String ids;

    public NLSProgramsRequest(String[] programIds) {
        // The ids are joined here, once, through NLSUtil.getStringSeparateByComma. The array
        // itself is not kept, so changing it later does not alter the request.
        this.ids = NLSUtil.getStringSeparateByComma(programIds);
    }

    @Override
    public String getCode() {
        return "70034";
    }

    @Override
    public String getMethodName() {
        return "/programs";
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public Class<NLSProgramsResponse> getResponseClass() {
        return NLSProgramsResponse.class;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        // The map always holds exactly one parameter, ids, with the joined string from
        // construction.
        map.put("ids", ids);
        return map;
    }

    @Override
    public String toString() {
        return "NLSProgramsRequest{" +
                "ids='" + ids + '\'' +
                '}';
    }
}
