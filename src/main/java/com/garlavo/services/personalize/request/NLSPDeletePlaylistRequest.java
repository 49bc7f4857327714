/*
 * Specializes the user-record delete request for playlists. It switches the method to
 * /playlist/delete and the code to "70053", and adds an optional playlist name to the type and id
 * parameters the parent builds.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import java.util.Map;

public class NLSPDeletePlaylistRequest extends NLSPDeleteUserRecordRequest
{
    private String name;

    /**
     * The type and ids go to the parent; the name can also be replaced later through setName.
     */
    public NLSPDeletePlaylistRequest(String type, String[] ids, String name)
    {
        super(type, ids);
        this.name = name;
    }

    @Override
    public String getMethodName()
    {
        return "/playlist/delete";
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> values = super.getDefaultParams();
        // A null or empty name leaves "name" out, so only the parent's parameters are sent.
        if (!TextUtils.isEmpty(name))
        {
            values.put("name", name);
        }
        return values;
    }

    @Override
    public String getCode()
    {
        return "70053";
    }

    @Override
    public String toString()
    {
        return "NLSPDeletePlaylistRequest{"
                + "name='" + name + '\''
                + '}';
    }
}
