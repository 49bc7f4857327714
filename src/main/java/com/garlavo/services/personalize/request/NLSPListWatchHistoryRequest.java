/*
 * Lists watch history through /watchhistory/list with code "70064". It uses the parent's type,
 * page size and page number parameters, and replies map to NLSPListWatchHistoryResponse.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.services.personalize.response.NLSPListWatchHistoryResponse;

public class NLSPListWatchHistoryRequest
        extends NLSPGetUserRecordRequest<NLSPListWatchHistoryResponse>
{
    @Override
    public String getCode()
    {
        return "70064";
    }

    @Override
    public Class<NLSPListWatchHistoryResponse> getResponseClass()
    {
        return NLSPListWatchHistoryResponse.class;
    }

    @Override
    public String getMethodName()
    {
        return "/watchhistory/list";
    }
}
