/*
 * Lists ratings through /rating/list with code "70062". It uses the parent's type, page size and
 * page number parameters, and replies map to NLSPListRatingResponse.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.services.personalize.response.NLSPListRatingResponse;

public class NLSPListRatingRequest extends NLSPGetUserRecordRequest<NLSPListRatingResponse>
{
    @Override
    public String getCode()
    {
        return "70062";
    }

    @Override
    public Class<NLSPListRatingResponse> getResponseClass()
    {
        return NLSPListRatingResponse.class;
    }

    @Override
    public String getMethodName()
    {
        return "/rating/list";
    }
}
