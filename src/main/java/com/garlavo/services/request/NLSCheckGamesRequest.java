/*
 * Builds the /checkgames request from up to three optional id lists, each sent as one comma-joined
 * parameter under pids, lids or oids. The inherited NLSContentRequest parsing turns the reply into
 * NLSCheckGamesResponse through getResponseClass.
 */
package com.garlavo.services.request;

import com.garlavo.services.response.NLSCheckGamesResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NLSCheckGamesRequest extends NLSContentRequest<NLSCheckGamesResponse> {
    private List<String> lids;
    private List<String> oids;
    private List<String> pids;

    /**
     * Joins with commas and no spaces, e.g. ["a","b","c"] gives "a,b,c". It reads index 0 first,
     * so it needs at least one element; getDefaultParams calls it only on non-empty lists.
     */
    private String joinValues(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append(ids.get(0));
        for (int i = 1; i < ids.size(); i++) {
            sb.append(",");
            sb.append(ids.get(i));
        }
        return sb.toString();
    }

    public String getCode() {
        return "70009";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // A null or empty list leaves its key out entirely rather than sending an empty value.
        if (!(this.pids == null || this.pids.isEmpty())) {
            params.put("pids", joinValues(this.pids));
        }
        if (!(this.lids == null || this.lids.isEmpty())) {
            params.put("lids", joinValues(this.lids));
        }
        if (!(this.oids == null || this.oids.isEmpty())) {
            params.put("oids", joinValues(this.oids));
        }
        return params;
    }

    public List<String> getLids() {
        return this.lids;
    }

    public String getMethodName() {
        return "/checkgames";
    }

    public List<String> getOids() {
        return this.oids;
    }

    public List<String> getPids() {
        return this.pids;
    }

    public Class<NLSCheckGamesResponse> getResponseClass() {
        return NLSCheckGamesResponse.class;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list change what the next
     * getDefaultParams call sends.
     */
    public void setLids(List<String> lids) {
        this.lids = lids;
    }

    public void setOids(List<String> oids) {
        this.oids = oids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public String toString() {
        return "NLSCheckGamesRequest{pids=" + this.pids + ", lids=" + this.lids + ", oids=" + this.oids + '}';
    }
}
