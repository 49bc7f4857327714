/*
 * Lists content items of one type by id through /content/list with code "70059". The reply is
 * mapped to NLSPListContentResponse through getResponseClass.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.personalize.response.NLSPListContentResponse;
import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * list content request
 */
public class NLSPListContentRequest extends NLSPersonalizeRequest<NLSPListContentResponse>
{
    private String type;
    /**
     * Holds the ids joined once at construction by NLSUtil.getStringSeparateByComma; this single
     * string is sent as "ids".
     */
    private String ids;

    public NLSPListContentRequest(String type, String[] ids)
    {
        this.type = type;
        // Later changes to the caller's array have no effect, because only the joined string is
        // kept.
        this.ids = NLSUtil.getStringSeparateByComma(ids);
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(type))
        {
            values.put("type", type);
        }
        // If the joined string is null or empty, "ids" is left out and only "type" can be sent.
        if (!TextUtils.isEmpty(ids))
        {
            values.put("ids", ids);
        }
        return values;
    }

    @Override
    public String getCode()
    {
        return "70059";
    }

    @Override
    public Class<NLSPListContentResponse> getResponseClass()
    {
        return NLSPListContentResponse.class;
    }

    @Override
    public String getMethodName()
    {
        return "/content/list";
    }

    @Override
    public String toString()
    {
        return "NLSPListContentRequest{"
                + "type='" + type + '\''
                + ", ids='" + ids + '\''
                + '}';
    }
}
