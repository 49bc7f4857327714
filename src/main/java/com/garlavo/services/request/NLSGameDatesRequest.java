/*
 * Builds a /schedule request that asks by month, with optional id filters and paging. Each filter
 * is a plain string sent only when non-empty. Page size and number use Integer.MIN_VALUE to mean
 * unset and are sent only when positive. The inherited NLSContentRequest parsing turns the reply
 * into NLSGameDatesResponse through getResponseClass.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSGameDatesResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSGameDatesRequest extends NLSContentRequest<NLSGameDatesResponse> {
    /**
     * Sent under the "month" key, not "date". It is the only parameter put unconditionally, so a
     * null value goes in as null.
     */
    private String date;
    private String gid;
    private String lgid;
    private String lid;
    private String lids;
    /**
     * Integer.MIN_VALUE marks unset; getDefaultParams sends pn and ps only when they are above
     * zero.
     */
    private int pn = Integer.MIN_VALUE;
    private int ps = Integer.MIN_VALUE;
    private String sid;
    private String sids;
    private String tid;
    private String tids;

    public NLSGameDatesRequest(String date) {
        this.date = date;
    }

    /**
     * Joins with a hyphen, so year "Y" and month "M" give "Y-M". No padding or checking is done,
     * and both parts go out exactly as passed.
     */
    public NLSGameDatesRequest(String year, String month) {
        this.date = year + "-" + month;
    }

    public String getCode() {
        return "70017";
    }

    public String getDate() {
        return this.date;
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        params.put("month", this.date);
        if (!TextUtils.isEmpty(this.gid)) {
            params.put("gid", this.gid);
        }
        if (!TextUtils.isEmpty(this.lgid)) {
            params.put("lgid", this.lgid);
        }
        // Singular and plural keys (lid and lids, sid and sids, tid and tids) are checked
        // separately, so setting both forms sends both keys.
        if (!TextUtils.isEmpty(this.lids)) {
            params.put("lids", this.lids);
        }
        if (!TextUtils.isEmpty(this.lid)) {
            params.put("lid", this.lid);
        }
        if (!TextUtils.isEmpty(this.sids)) {
            params.put("sids", this.sids);
        }
        if (!TextUtils.isEmpty(this.sid)) {
            params.put("sid", this.sid);
        }
        if (!TextUtils.isEmpty(this.tids)) {
            params.put("tids", this.tids);
        }
        if (!TextUtils.isEmpty(this.tid)) {
            params.put("tid", this.tid);
        }
        // Example: ps 20 sends "20"; a ps of 0, a negative value or the MIN_VALUE default leaves
        // the key out.
        if (this.ps > 0) {
            params.put("ps", String.valueOf(this.ps));
        }
        if (this.pn > 0) {
            params.put("pn", String.valueOf(this.pn));
        }
        return params;
    }

    public String getGid() {
        return this.gid;
    }

    public String getLgid() {
        return this.lgid;
    }

    public String getLid() {
        return this.lid;
    }

    public String getLids() {
        return this.lids;
    }

    public String getMethodName() {
        return "/schedule";
    }

    public int getPn() {
        return this.pn;
    }

    public int getPs() {
        return this.ps;
    }

    public Class<NLSGameDatesResponse> getResponseClass() {
        return NLSGameDatesResponse.class;
    }

    public String getSid() {
        return this.sid;
    }

    public String getSids() {
        return this.sids;
    }

    public String getTid() {
        return this.tid;
    }

    public String getTids() {
        return this.tids;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setLgid(String lgid) {
        this.lgid = lgid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLids(String lids) {
        this.lids = lids;
    }

    /**
     * Accepts any int; zero or less simply stops pn from being sent.
     */
    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSids(String sids) {
        this.sids = sids;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTids(String tids) {
        this.tids = tids;
    }

    public String toString() {
        return "NLSGameDatesRequest{date='" + this.date + '\'' + ", gid='" + this.gid + '\'' + ", lgid='" + this.lgid + '\'' + ", lids='" + this.lids + '\'' + ", lid='" + this.lid + '\'' + ", sids='" + this.sids + '\'' + ", sid='" + this.sid + '\'' + ", tids='" + this.tids + '\'' + ", tid='" + this.tid + '\'' + ", ps=" + this.ps + ", pn=" + this.pn + '}';
    }
}
