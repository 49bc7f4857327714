package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Deletes the user's records of one type with the given ids; subclasses name the list.
 */
public abstract class NLSPDeleteUserRecordRequest extends NLSPersonalizeOperationRequest
{
    private String type;
    private String ids;

    public NLSPDeleteUserRecordRequest(String type, String[] ids)
    {
        this.type = type;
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
        if (!TextUtils.isEmpty(ids))
        {
            values.put("ids", ids);
        }
        return values;
    }
}
