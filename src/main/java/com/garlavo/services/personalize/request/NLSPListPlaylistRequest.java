/*
 * Lists the user's playlists through /playlist/list with code "70061", and replies map to
 * NLSPListPlaylistResponse.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.services.personalize.response.NLSPListPlaylistResponse;

import java.util.Map;

/**
 * Lists the user's playlists.
 */
public class NLSPListPlaylistRequest extends NLSPersonalizeRequest<NLSPListPlaylistResponse>
{
    @Override
    public String getCode()
    {
        return "70061";
    }

    @Override
    public Class<NLSPListPlaylistResponse> getResponseClass()
    {
        return NLSPListPlaylistResponse.class;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        // Returns null rather than an empty map, so code that reads these parameters must accept
        // null.
        return null;
    }

    @Override
    public String getMethodName()
    {
        return "/playlist/list";
    }
}
