/*
 * Describes the home-page content request, code "70021" at "/home", which names NLSHomeResponse
 * through getResponseClass and defines no parseResponse of its own. It holds two optional fields,
 * a player id and a dynamic lead name. When non-empty, they become parameters under the short keys
 * "playerid" and "dlname".
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSHomeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载主页内容。
 */
public class NLSHomeRequest extends NLSContentRequest<NLSHomeResponse> {

    private String playerId;
    private String dynamicLeadName;

    @Override
    public String getCode() {
        return "70021";
    }

    @Override
    public String getMethodName() {
        return "/home";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Each key is added only for a non-null, non-empty value, so with neither field set the
        // result is an empty map, not null.
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(playerId)) {
            map.put("playerid", playerId);
        }
        if (!TextUtils.isEmpty(dynamicLeadName)) {
            map.put("dlname", dynamicLeadName);
        }
        return map;
    }

    @Override
    public Class<NLSHomeResponse> getResponseClass() {
        return NLSHomeResponse.class;
    }

    /**
     * 设置<dynamicLeadName>.
     *
     * @param dynamicLeadName the <dynamicLeadName>
     */
    public void setDynamicLeadName(String dynamicLeadName) {
        this.dynamicLeadName = dynamicLeadName;
    }

    @Override
    public String toString() {
        // Labels the lead name as dlname, matching the parameter key rather than the field name.
        return "NLSHomeRequest{" +
                "playerId='" + playerId + '\'' +
                ", dlname='" + dynamicLeadName + '\'' +
                '}';
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

}
