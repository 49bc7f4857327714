/*
 * Lists favorites through /favorite/list with code "70060". It uses the parent's type, page size
 * and page number parameters, and replies map to NLSPListFavoriteResponse.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.services.personalize.response.NLSPListFavoriteResponse;

public class NLSPListFavoriteRequest extends NLSPGetUserRecordRequest<NLSPListFavoriteResponse>
{
    @Override
    public String getCode()
    {
        return "70060";
    }

    @Override
    public Class<NLSPListFavoriteResponse> getResponseClass()
    {
        return NLSPListFavoriteResponse.class;
    }

    @Override
    public String getMethodName()
    {
        return "/favorite/list";
    }
}
