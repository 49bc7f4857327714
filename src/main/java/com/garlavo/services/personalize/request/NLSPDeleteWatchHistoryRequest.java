package com.garlavo.services.personalize.request;

/**
 * Deletes watch history for the given vod or episode ids.
 */
public class NLSPDeleteWatchHistoryRequest extends NLSPDeleteUserRecordRequest
{
    public NLSPDeleteWatchHistoryRequest(String type, String[] ids)
    {
        super(type, ids);
    }

    @Override
    public String getMethodName()
    {
        return "/watchhistory/delete";
    }

    @Override
    public String getCode()
    {
        return "70071";
    }
}
