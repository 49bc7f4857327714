/*
 * Lists the programs of a category by putting its seoName into the path as "/category/{seoName}",
 * with optional paging and sort parameters, and reads the reply into NLSCategoryProgramsResponse.
 * The seoName is fixed at construction. ps, pn and sort may be set afterwards and are read each
 * time getDefaultParams runs.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过 seoName 拼接到 url 中获取分类下的节目
 */

@Deprecated public class NLSSeoCategoryProgramsRequest extends NLSContentRequest<NLSCategoryProgramsResponse> {
    private static final long serialVersionUID = -3935887423617907806L;
    // 每页内容数
    private int ps = Integer.MIN_VALUE;
    // 第几页
    private int pn = Integer.MIN_VALUE;
    // 排序方式
    private String sort;
    private String seoName;


    /**
     * seoName is not checked here; a null value turns into the path "/category/null" through
     * string concatenation.
     */
    public NLSSeoCategoryProgramsRequest(String seoName) {
        this.seoName = seoName;
    }

    @Override
    public String getCode() {
        return "70043";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        // ps and pn go out only when positive, so the Integer.MIN_VALUE defaults are never sent.
        // Example: setPs(10) with pn untouched yields just ps=10.
        if (ps > 0) {
            map.put("ps", String.valueOf(ps));
        }
        if (pn > 0) {
            map.put("pn", String.valueOf(pn));
        }
        if (!TextUtils.isEmpty(sort)) {
            // Sent under the key "sort", whereas NLSSearchRequest uses "s" for the same kind of
            // value.
            map.put("sort", sort);
        }
        return map;
    }

    @Override
    public String getMethodName() {
        return "/category/"+seoName;
    }

    public int getPn() {
        return pn;
    }

    public int getPs() {
        return ps;
    }

    @Override
    public Class<NLSCategoryProgramsResponse> getResponseClass() {
        return NLSCategoryProgramsResponse.class;
    }

    public String getSeoName() {
        return seoName;
    }

    public String getSort() {
        return sort;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "NLSSeoCategoryProgramsRequest{" +
                "seoName='" + seoName + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                ", sort='" + sort + '\'' +
                '}';
    }
}
