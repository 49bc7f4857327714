/*
 * Requests the most popular programs with code "70025" at "/popular", typed as
 * NLSCategoryProgramsResponse. An optional count is sent only when it is positive.
 */
package com.garlavo.services.request;

import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取Most Popular列表。
 */
public class NLSMostPopularRequest extends NLSContentRequest<NLSCategoryProgramsResponse> {
    private static final long serialVersionUID = -5364280042474549773L;
    /**
     * -1 marks the count as unset; the no-argument constructor keeps this value.
     */
    private int count = -1;

    public NLSMostPopularRequest(int count) {
        this.count = count;
    }

    public NLSMostPopularRequest() {}

    @Override
    public String getCode() {
        return "70025";
    }

    @Override
    public String getMethodName() {
        return "/popular";
    }

    @Override
    public Class<NLSCategoryProgramsResponse> getResponseClass() {
        return NLSCategoryProgramsResponse.class;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Only positive counts are sent: 10 adds count=10, while 0 or -1 leaves the map empty.
        if (count > 0) {
            map.put("count", String.valueOf(count));
        }
        return map;
    }
}
