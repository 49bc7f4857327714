/*
 * Requests "/related" (code 70038) for a single program id, with an optional result count and a
 * comma-separated list of relation types. The response class comes from getResponseClass rather
 * than from a parseResponse override.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSRelatedProgramsResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSRelatedProgramsRequest extends NLSContentRequest<NLSRelatedProgramsResponse> {

    private String id;
    /**
     * MIN_VALUE marks the count as unset; only positive counts are sent, so 0 or a negative value
     * also leaves "count" out.
     */
    private int count = Integer.MIN_VALUE;
    private String type;

    public NLSRelatedProgramsRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return "70038";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        // The id is always put, even when it is null or empty.
        map.put("id", id);
        if (count > 0) {
            map.put("count",String.valueOf(count));
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type",type);
        }
        return map;
    }

    @Override
    public String getMethodName() {
        return "/related";
    }

    @Override
    public Class<NLSRelatedProgramsResponse> getResponseClass() {
        return NLSRelatedProgramsResponse.class;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Joins the types' strings with commas, so (SIMILAR, KEYWORD) gives "similar,keyword"; no
     * arguments or null clears the type so it is not sent, and a null element throws.
     */
    public void setType(RelatedProgramsType... type) {
        if (type != null && type.length > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(type[0].getType());
            for (int i = 1; i < type.length; i++) {
                sb.append(",");
                sb.append(type[i].getType());
            }
            this.type = sb.toString();
            sb.setLength(0);
        } else {
            this.type = null;
        }
    }

    /**
     * Stores the string as given, with no splitting or checking, for callers that already hold a
     * joined list.
     */
    public void setTypeWithCommaSeparated(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NLSRelatedProgramsRequest{" +
                "id='" + id + '\'' +
                ", count=" + count +
                ", type='" + type + '\'' +
                '}';
    }

    public static enum RelatedProgramsType {
        SIMILAR("similar"),
        CATEGORY("category"),
        KEYWORD("keyword");

        String type;

        RelatedProgramsType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

}
