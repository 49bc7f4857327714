/*
 * Requests "/scoreboard" (code 70040) with optional sid, lid, tid and access-code filters, each
 * sent only when set. Replies are read as NLSGameScheduleResponse through getResponseClass.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSGameScheduleResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSScoreboardRequest extends NLSContentRequest<NLSGameScheduleResponse> {

    private String sid;
    private String lid;
    private String tid;
    /**
     * -1 means unset; 0 and above are sent as "ac", so an access code of 0 is still included.
     */
    private int accessCode = -1;

    @Override
    public String getCode() {
        return "70040";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sid)) {
            map.put("sid", sid);
        }
        if (!TextUtils.isEmpty(lid)) {
            map.put("lid", lid);
        }
        if (!TextUtils.isEmpty(tid)) {
            map.put("tid", tid);
        }
        if (accessCode >= 0) {
            map.put("ac", String.valueOf(accessCode));
        }
        return map;
    }

    @Override
    public String getMethodName() {
        return "/scoreboard";
    }

    /**
     * Scoreboard replies share the game schedule response class.
     */
    @Override
    public Class<NLSGameScheduleResponse> getResponseClass() {
        return NLSGameScheduleResponse.class;
    }

    public void setAc(int accessCode) {
        this.accessCode = accessCode;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String toString() {
        return "NLSScoreboardRequest{" +
                "sid='" + sid + '\'' +
                ", lid='" + lid + '\'' +
                ", tid='" + tid + '\'' +
                ", ac=" + accessCode +
                '}';
    }
}
