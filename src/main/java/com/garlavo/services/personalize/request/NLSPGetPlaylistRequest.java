/*
 * Fetches a playlist from /playlist/get with code "70056". Through getResponseClass the shared
 * request code maps the reply to NLSPGetPlaylistResponse. The only parameter is an optional name,
 * set after construction.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.personalize.response.NLSPGetPlaylistResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the user's playlist
 */
public class NLSPGetPlaylistRequest extends NLSPersonalizeRequest<NLSPGetPlaylistResponse>
{
    /**
     * Stays null until setName is called, and while null it is not sent.
     */
    private String name;

    /**
     * Get the method name corresponding to this request.
     *
     * @return the method name
     */
    @Override
    public String getMethodName()
    {
        return "/playlist/get";
    }

    /**
     * @return the response class
     */
    @Override
    public Class<NLSPGetPlaylistResponse> getResponseClass()
    {
        return NLSPGetPlaylistResponse.class;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        // A new map is built on every call. Without a name it comes back empty, not null, so the
        // call goes out with no parameters.
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(name))
        {
            values.put("name", name);
        }
        return values;
    }

    /**
     * @return the code id
     */
    @Override
    public String getCode()
    {
        return "70056";
    }

    @Override
    public String toString()
    {
        return "NLSPGetPlaylistRequest{"
                + "name='" + name + '\''
                + '}';
    }
}
