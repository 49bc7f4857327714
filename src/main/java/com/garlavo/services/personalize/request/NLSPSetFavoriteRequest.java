/*
 * Builds an operation request for the favorite-set method, carrying a type and the ids joined with
 * commas at construction.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSPSetFavoriteRequest extends NLSPersonalizeOperationRequest
{
    private String type;
    private String ids;

    public NLSPSetFavoriteRequest( String type, String[] ids )
    {
        this.type = type;
        this.ids = NLSUtil.getStringSeparateByComma( ids );
    }

    @Override
    public String getCode()
    {
        return "70068";
    }

    @Override
    public String getMethodName()
    {
        return "/favorite/set";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> params = new HashMap<>();
        // Each value goes in only when non-empty, so a null type or an empty id array leaves that
        // key out entirely instead of sending a blank value.
        if ( !TextUtils.isEmpty( type ) )
        {
            params.put( "type", type );
        }
        if ( !TextUtils.isEmpty( ids ) )
        {
            params.put( "ids", ids );
        }
        return params;
    }

    @Override
    public String toString()
    {
        return "NLSPSetFavoriteRequest{" + "type='" + type
                + '\'' + ", ids='" + ids + '\'' + '}';
    }
}
