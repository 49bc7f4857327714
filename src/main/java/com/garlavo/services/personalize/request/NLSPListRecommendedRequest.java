/*
 * Lists recommendations through /recommended/list with code "70063". The type is given at
 * construction and an optional recommendation id is added to the parent's type and paging
 * parameters. Replies map to NLSPListRecommendedResponse.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.personalize.response.NLSPListRecommendedResponse;

import java.util.Map;

public class NLSPListRecommendedRequest extends NLSPGetUserRecordRequest<NLSPListRecommendedResponse>
{
    private String recommendId;

    public NLSPListRecommendedRequest(String type)
    {
        setType(type);
    }

    public void setId(String id)
    {
        this.recommendId = id;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> values = super.getDefaultParams();
        // A null or empty id leaves "id" out, so only the type and any paging values set above
        // zero are sent.
        if (!TextUtils.isEmpty(recommendId))
        {
            values.put("id", recommendId);
        }
        return values;
    }

    @Override
    public String getCode()
    {
        return "70063";
    }

    @Override
    public Class<NLSPListRecommendedResponse> getResponseClass()
    {
        return NLSPListRecommendedResponse.class;
    }

    @Override
    public String getMethodName()
    {
        return "/recommended/list";
    }

    /**
     * Shows only the id; the parent's type and paging values are not included.
     */
    @Override
    public String toString()
    {
        return "NLSPListRecommendedRequest{"
                + "id='" + recommendId + '\''
                + '}';
    }
}
