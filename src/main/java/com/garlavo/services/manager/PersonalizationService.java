package com.garlavo.services.manager;

import android.text.TextUtils;
import android.util.Log;

import com.garlavo.services.NLSException;
import com.garlavo.services.personalize.request.NLSPDeleteWatchHistoryRequest;
import com.garlavo.services.personalize.request.NLSPListContentRequest;
import com.garlavo.services.personalize.request.NLSPListWatchHistoryRequest;
import com.garlavo.services.personalize.request.NLSPSetWatchHistoryRequest;
import com.garlavo.services.personalize.request.NLSPersonalizeRequest;
import com.garlavo.services.personalize.response.NLSPListContentResponse;
import com.garlavo.services.personalize.response.NLSPListWatchHistoryResponse;
import com.garlavo.services.personalize.response.NLSPersonalizeResponse;

public class PersonalizationService
{

    private NLSClient client;

    public PersonalizationService(NLSClient client) {
        this.client = client;
    }

    /**
     * Runs the request once and, only if the response code is exactly "expired", calls
     * requestAccessToken and runs it one more time. The second result is returned as is, even if
     * it is again "expired" or null.
     */
    private <T extends NLSPersonalizeResponse> T executeWithRetry(
            NLSPersonalizeRequest<T> request) throws NLSException
    {
        T res = executeWithToken(request);
        // A null response, meaning no token was held, skips the retry. TextUtils.equals also
        // accepts a null code.
        if (res != null && TextUtils.equals(res.getCode(), "expired"))
        {
            client.requestAccessToken();
            res = executeWithToken(request);
        }
        return res;
    }

    /**
     * Returns null without calling the client when no access token is held, so every public method
     * below can return null.
     */
    private <T extends NLSPersonalizeResponse> T executeWithToken(
            NLSPersonalizeRequest<T> request) throws NLSException
    {
        if (TextUtils.isEmpty(client.currentAccessToken()))
        {
            Log.e("PersonalizationService", "Personalize Access Token is NULL");
            return null;
        }
        // The token is read at call time, so the retry after requestAccessToken sends whatever
        // token the client holds then.
        request.setToken(client.currentAccessToken());
        return client.execute(request);
    }

    /**
     * Request to add watch histroy for specified vod or episode
     *
     * @param req the request obejct
     * @return the base personalize response
     * @throws NLSException for some reason
     */
    public NLSPersonalizeResponse addWatchHistroy(NLSPSetWatchHistoryRequest req)
            throws NLSException
    {
        return executeWithRetry(req);
    }

    /**
     * Request to delete watch histroy for specified vod or episode(s)
     *
     * @param req the request object
     * @return the base personalize response
     * @throws NLSException for some reason
     */
    public NLSPersonalizeResponse deleteWatchHistory(NLSPDeleteWatchHistoryRequest req)
            throws NLSException
    {
        return executeWithRetry(req);
    }

    /**
     * Request to list content by id(s)
     *
     * @param req the request object
     * @return content match to request id(s)
     * @throws NLSException for some reason
     */
    public NLSPListContentResponse getContentByIds(NLSPListContentRequest req) throws NLSException
    {
        return executeWithRetry(req);
    }

    /**
     * Request to list user's watch histroy
     *
     * @param req the request object
     * @return watch histroy for current user
     * @throws NLSException for some reason
     */
    public NLSPListWatchHistoryResponse getWatchHistory(NLSPListWatchHistoryRequest req)
            throws NLSException
    {
        return executeWithRetry(req);
    }
}
