/*
 * Lists programs either from the "/latest" path, when no seoName is given, or from
 * "/category/{seoName}" with optional paging and sort. Either reply is read into
 * NLSCategoryProgramsResponse. The seoName chosen at construction drives both getMethodName and
 * getDefaultParams, so the two always agree on which case applies.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSWhatsNewRequest extends NLSContentRequest<NLSCategoryProgramsResponse> {
    private static final long serialVersionUID = -3935887423617907806L;
    // 每页内容数
    private int ps = Integer.MIN_VALUE;
    // 第几页
    private int pn = Integer.MIN_VALUE;
    // 排序方式
    private String sort;
    private String seoName;


    public NLSWhatsNewRequest() {
    }

    public NLSWhatsNewRequest(String seoName) {
        this.seoName = seoName;
    }

    @Override
    public String getCode() {
        return "70049";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        // 分页和排序参数仅在请求分类时发送
        if (!TextUtils.isEmpty(seoName)) {
            if (ps > 0) {
                map.put("ps", String.valueOf(ps));
            }
            if (pn > 0) {
                map.put("pn", String.valueOf(pn));
            }
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
        }
        return map;
    }

    @Override
    public String getMethodName() {
        // A null seoName and an empty one both select "/latest", because TextUtils.isEmpty treats
        // them alike.
        if (TextUtils.isEmpty(seoName)) {
            return "/latest";
        } else {
            return "/category/" + seoName;
        }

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
        return "NLSWhatsNewRequest{" +
                "seoName='" + seoName + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                ", sort='" + sort + '\'' +
                '}';
    }
}
