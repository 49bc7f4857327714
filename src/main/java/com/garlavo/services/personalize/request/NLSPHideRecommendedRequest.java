/*
 * Sends an operation request to /recommended/hide with code "70058". The recommended item to hide
 * is named by a type and an item id, both given at construction.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hides a recommended item
 */
public class NLSPHideRecommendedRequest extends NLSPersonalizeOperationRequest
{
    private String type;

    /**
     * Sent under the key "id", not "itemId".
     */
    private String itemId;

    public NLSPHideRecommendedRequest(String type, String itemId)
    {
        this.type = type;
        this.itemId = itemId;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        // Each value is added only when non-empty; if both are empty, an empty map is sent.
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(type))
        {
            values.put("type", type);
        }
        if (!TextUtils.isEmpty(itemId))
        {
            values.put("id", itemId);
        }
        return values;
    }

    @Override
    public String getCode()
    {
        return "70058";
    }

    @Override
    public String getMethodName()
    {
        return "/recommended/hide";
    }

    @Override
    public String toString()
    {
        return "NLSPHideRecommendedRequest{"
                + "type='" + type + '\''
                + ", id='" + itemId + '\''
                + '}';
    }
}
