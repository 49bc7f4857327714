/*
 * Builds a /schedule request whose time key can be a day, a date, a monthly value, a week or a
 * season, combined with optional id filters, a game type and paging. Each constructor sets at most
 * one of day, date or monthly, and setters can add more. getDefaultParams sends every non-empty
 * string field under its own key. Page size and number start at Integer.MIN_VALUE, meaning unset,
 * and are sent only when positive. The inherited NLSContentRequest parsing turns replies into
 * NLSGameScheduleResponse through getResponseClass.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSGameScheduleResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSGameScheduleRequest extends NLSContentRequest<NLSGameScheduleResponse> {
    /**
     * Selectors for the (String, int) constructor: 0 stores the value as day, 1 as date and 2 as
     * monthly; weekly is 1 and monthly is 2 despite the order they are declared in.
     */
    public static final int SCHEDULE_TYPE_DAILY = 0;
    public static final int SCHEDULE_TYPE_MONTHLY = 2;
    public static final int SCHEDULE_TYPE_WEEKLY = 1;
    private String date;
    private String day;
    private String gameType;
    private String gid;
    private String lgid;
    private String lid;
    private String lids;
    private String monthly;
    /**
     * Integer.MIN_VALUE marks unset; any value above zero is sent.
     */
    private int pn = Integer.MIN_VALUE;
    private int ps = Integer.MIN_VALUE;
    private String season;
    private String sid;
    private String sids;
    private String tid;
    private String tids;
    private String week;

    /**
     * Leaves every field unset, so getDefaultParams returns an empty map until setters are called.
     */
    public NLSGameScheduleRequest() {
    }

    public NLSGameScheduleRequest(String value, int type) {
        // Example: ("v", SCHEDULE_TYPE_WEEKLY) sets date to "v", which is then sent under "date";
        // any type other than 0, 1 or 2 sets nothing.
        switch (type) {
            case SCHEDULE_TYPE_DAILY:
                this.day = value;
                return;
            case SCHEDULE_TYPE_WEEKLY:
                this.date = value;
                return;
            case SCHEDULE_TYPE_MONTHLY:
                this.monthly = value;
                return;
            default:
                return;
        }
    }

    /**
     * Older form of the int constructor: true stores into date, as SCHEDULE_TYPE_WEEKLY does, and
     * false into day, as SCHEDULE_TYPE_DAILY does; it cannot set monthly.
     */
    @Deprecated
    public NLSGameScheduleRequest(String value, boolean isDate) {
        if (isDate) {
            this.date = value;
        } else {
            this.day = value;
        }
    }

    public String getCode() {
        return "70019";
    }

    public String getDate() {
        return this.date;
    }

    public String getDay() {
        return this.day;
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // The time keys are not exclusive: if day and date are both set, both are sent.
        if (!TextUtils.isEmpty(this.day)) {
            params.put("day", this.day);
        }
        if (!TextUtils.isEmpty(this.date)) {
            params.put("date", this.date);
        }
        if (!TextUtils.isEmpty(this.monthly)) {
            params.put("monthly", this.monthly);
        }
        if (!TextUtils.isEmpty(this.week)) {
            params.put("week", this.week);
        }
        if (!TextUtils.isEmpty(this.season)) {
            params.put("season", this.season);
        }
        if (!TextUtils.isEmpty(this.gid)) {
            params.put("gid", this.gid);
        }
        if (!TextUtils.isEmpty(this.lgid)) {
            params.put("lgid", this.lgid);
        }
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
        // The field is gameType, but the key sent is lowercase "gametype".
        if (!TextUtils.isEmpty(this.gameType)) {
            params.put("gametype", this.gameType);
        }
        // Example: setPs(25) sends "25"; zero or a negative value leaves the key out, just as the
        // default does.
        if (this.ps > 0) {
            params.put("ps", String.valueOf(this.ps));
        }
        if (this.pn > 0) {
            params.put("pn", String.valueOf(this.pn));
        }
        return params;
    }

    public String getGameType() {
        return this.gameType;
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

    /**
     * Shares the /schedule path with NLSGameDatesRequest, which sends "month" instead of these
     * time keys.
     */
    public String getMethodName() {
        return "/schedule";
    }

    public String getMonthly() {
        return this.monthly;
    }

    public int getPn() {
        return this.pn;
    }

    public int getPs() {
        return this.ps;
    }

    public Class<NLSGameScheduleResponse> getResponseClass() {
        return NLSGameScheduleResponse.class;
    }

    public String getSeason() {
        return this.season;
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

    public String getWeek() {
        return this.week;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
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

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setSeason(String season) {
        this.season = season;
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

    public void setWeek(String week) {
        this.week = week;
    }

    public String toString() {
        return "NLSGameScheduleRequest{day='" + this.day + '\'' + ", date='" + this.date + '\'' + ", monthly='" + this.monthly + '\'' + ", week='" + this.week + '\'' + ", season='" + this.season + '\'' + ", gameType='" + this.gameType + '\'' + ", gid='" + this.gid + '\'' + ", lgid='" + this.lgid + '\'' + ", lids='" + this.lids + '\'' + ", lid='" + this.lid + '\'' + ", sids='" + this.sids + '\'' + ", sid='" + this.sid + '\'' + ", tids='" + this.tids + '\'' + ", tid='" + this.tid + '\'' + ", ps=" + this.ps + ", pn=" + this.pn + '}';
    }
}
