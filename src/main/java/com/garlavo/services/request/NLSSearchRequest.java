/*
 * Builds the parameters for a content search call on the "/search" path and names
 * NLSSearchResponse as the class its reply is read into. Callers fill the optional fields through
 * the setters before the request runs. getDefaultParams then copies into a map only the values
 * that pass its checks, so unset numbers (still Integer.MIN_VALUE) and null or empty strings never
 * appear. The sid field is stored and printed by toString but never reaches the map.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSSearchResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSSearchRequest extends NLSContentRequest<NLSSearchResponse> {
    /**
     * 根据演员查询
     */
    public static int SEARCH_BY_CAST = 1;
    /**
     * 根据关键字查询
     */
    public static int SEARCH_BY_KEYWORD = 2;
    /**
     * 根据title起始字母查询
     */
    public static int SEARCH_BY_TITLE_STARTING = 3;
    /**
     * 根据title关键字查询
     */
    public static int SEARCH_BY_TITLE_KEYWORD = 4;
    /**
     * 根据 terms 查询
     */
    public static int SEARCH_BY_TERMS = 5;
    /**
     * 根据title,id查询
     */
    public static int SEARCH_BY_TITLE_ID_DESC = 0;


    // 搜索类型，见 SEARCH_BY_* 常量, 小于0时不发送
    private int type = Integer.MIN_VALUE;
    // 参数fq
    private String fq;
    // 参数param
    private String param;

    /**
     * The optional strings cid, lid, days, mindate and maxdate are each sent under their own name
     * only when non-empty; the date strings pass through as given, with no format check.
     */
    private String cid;
    // 不会作为请求参数发送
    private String sid;

    private String lid;

    private String days;

    private String mindate;

    private String maxdate;
    // 每页内容数
    private int ps = Integer.MIN_VALUE;
    // 第几页
    private int pn = Integer.MIN_VALUE;
    // 排序方式, 作为参数 s 发送
    private String sort;


    public String getCid() {
        return cid;
    }

    @Override
    public String getCode() {
        return "70041";
    }

    public String getDays() {
        return days;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // A new map is built on every call, so setter changes made after one read show up the next
        // time the parameters are read.
        Map<String, String> map = new HashMap<>();
        // Example: setType(SEARCH_BY_KEYWORD) gives type=2 and the key is added; the untouched
        // default Integer.MIN_VALUE fails this check and no type key appears.
        if (type >= 0) {
            map.put("type", String.valueOf(type));
        }
        // fq和cid会共存
        if (!TextUtils.isEmpty(fq)) {
            map.put("fq", fq);
        }
        if (!TextUtils.isEmpty(cid)) {
            map.put("cid", cid);
        }
        if (!TextUtils.isEmpty(lid)) {
            map.put("lid", lid);
        }
        if (!TextUtils.isEmpty(days)) {
            map.put("days", days);
        }
        if (!TextUtils.isEmpty(mindate)) {
            map.put("mindate", mindate);
        }
        if (!TextUtils.isEmpty(maxdate)) {
            map.put("maxdate", maxdate);
        }
        if (!TextUtils.isEmpty(param)) {
            map.put("param", param);
        }
        // Page size and page number are sent only when positive, so setPs(0) or a negative value
        // leaves the key out, the same as never calling the setter. Example: setPs(20) and
        // setPn(3) yield ps=20 and pn=3.
        if (ps > 0) {
            map.put("ps", String.valueOf(ps));
        }
        if (pn > 0) {
            map.put("pn", String.valueOf(pn));
        }
        if (!TextUtils.isEmpty(sort)) {
            // The sort field goes out under the short key "s", matching getS and setS rather than
            // the field name.
            map.put("s", sort);
        }
        return map;
    }

    public String getFq() {
        return fq;
    }

    public String getLid() {
        return lid;
    }

    public String getMaxdate() {
        return maxdate;
    }

    @Override
    public String getMethodName() {
        return "/search";
    }

    public String getMindate() {
        return mindate;
    }

    public String getParam() {
        return param;
    }

    public int getPn() {
        return pn;
    }

    public int getPs() {
        return ps;
    }

    @Override
    public Class<NLSSearchResponse> getResponseClass() {
        return NLSSearchResponse.class;
    }

    public String getS() {
        return sort;
    }

    public String getSid() {
        return sid;
    }

    public int getType() {
        return type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFq(String fq) {
        this.fq = fq;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setMaxdate(String maxDate) {
        this.maxdate = maxDate;
    }

    public void setMindate(String minDate) {
        this.mindate = minDate;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setS(String sort) {
        this.sort = sort;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NLSSearchRequest{" +
                "fq='" + fq + '\'' +
                ", param='" + param + '\'' +
                ", type=" + type +
                ", cid='" + cid + '\'' +
                ", sid='" + sid + '\'' +
                ", lid='" + lid + '\'' +
                ", days='" + days + '\'' +
                ", mindate='" + mindate + '\'' +
                ", maxdate='" + maxdate + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                ", s='" + sort + '\'' +
                '}';
    }
}
