/*
 * Builds an operation request for the playlist-set method from a type, an id and an optional name.
 * The name can be given at construction or later through setName, and it is read only when
 * getDefaultParams runs.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class NLSPSetPlaylistRequest extends NLSPersonalizeOperationRequest
{
    private String id;
    private String type;
    private String name;

    public NLSPSetPlaylistRequest( String type, String id )
    {
        // Passes a null name, which getDefaultParams treats as absent.
        this( type, id, null );
    }

    public NLSPSetPlaylistRequest( String type, String id, String name )
    {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    @Override
    public String getCode()
    {
        return "70069";
    }

    @Override
    public String getMethodName()
    {
        return "/playlist/set";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        // A new map is built on each call, so a setName made after construction still shows up in
        // the next call.
        Map<String, String> params = new HashMap<>();
        if ( !TextUtils.isEmpty( type ) )
        {
            params.put( "type", type );
        }
        if ( !TextUtils.isEmpty( id ) )
        {
            params.put( "id", id );
        }
        if ( !TextUtils.isEmpty( name ) )
        {
            params.put( "name", name );
        }
        return params;
    }

    /**
     * Only the name can be changed after construction; type and id are fixed.
     */
    public void setName( String name )
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "NLSPSetPlaylistRequest{" + "type='" + type
                + '\'' + ", id='" + id + '\'' + ", name='" + name
                + '\'' + '}';
    }
}
