/*
 * Base response holding a service result code and a string map of data fields taken from a reply.
 * Typed accessors read fields from that map and treat a missing map or key as absent. A static
 * message generator, replaceable process-wide, maps codes to messages; the default returns null
 * for every code.
 */
package com.garlavo.services;

import android.text.TextUtils;

import com.garlavo.services.bean.NLSFailedgeoInfo;

import java.util.Map;

public class NLSResponse {
    private String code;
    private Map<String, String> data;

    public interface NLSMsgGenerator {
        public String generateMsg(String code);
    }

    private static class DefaultMsgGenerator implements NLSMsgGenerator {

        @Override
        public String generateMsg(String code) {
            return null;
        }
    }
    private static NLSMsgGenerator defaultGenerator = new DefaultMsgGenerator();

    public static NLSMsgGenerator getMsgGenerator() {
        return defaultGenerator;
    }

    public static void setMsgGenerator(NLSMsgGenerator generator) {
        // Stored as given, with no null check.
        defaultGenerator = generator;
    }


    public NLSResponse() {
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    protected boolean getBoolean(String key) {
        // A missing field parses as false, and case is ignored, so "TRUE" gives true.
        return Boolean.parseBoolean(this.getString(key));
    }

    protected String getString(String key) {
        return this.data == null ? null : this.data.get(key);
    }

    protected int getInt(String key, int defaultValue) {
        try {
            // A missing or non-numeric field makes parseInt throw NumberFormatException, which
            // leads to defaultValue being returned.
            return Integer.parseInt(this.getString(key));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Every success code of the services ends in "success" ("success", "loginsuccess", ...).
     */
    public boolean isSuccess() {
        // The suffix check ignores case and uses a fixed locale, so "LoginSuccess" counts as
        // success and a null code does not.
        return this.code != null && this.code.toLowerCase(java.util.Locale.US).endsWith("success");
    }

    public String getData(String key) {
        return this.data == null ? null : this.data.get(key);
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return this.data;
    }

    public boolean isFailedGeo() {
        TextUtils.equals("failedgeo", this.code);
        return false;
    }

    public NLSFailedgeoInfo getGeoInfo() {
        this.isFailedGeo();
        boolean failedGeo = false;
        NLSFailedgeoInfo info = null;
        if (failedGeo && this.data != null) {
            info = new NLSFailedgeoInfo(
                    this.data.get("ip"),
                    this.data.get("geoCoord"),
                    this.data.get("country"),
                    this.data.get("countryName"),
                    this.data.get("state"),
                    this.data.get("city"),
                    this.data.get("postalCode"));
        }

        return info;
    }

    @Override
    public String toString() {
        return "NLSResponse{" +
                "code='" + this.code + '\'' +
                ", data=" + this.data +
                '}';
    }
}
