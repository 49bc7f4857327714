/*
 * Builds an operation request for the watch-history-set method. It reports an item's type and id,
 * whether the item was completed, and an optional position held as text.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class NLSPSetWatchHistoryRequest extends NLSPersonalizeOperationRequest
{
    private String id;
    private String type;
    private boolean completed;
    /**
     * Position is sent as given; no format is checked here.
     */
    private String position;

    public NLSPSetWatchHistoryRequest( String type, String id, boolean completed )
    {
        // Passes a null position, so position is left out of the parameters.
        this( type, id, completed, null );
    }

    public NLSPSetWatchHistoryRequest( String type, String id, boolean completed, String position )
    {
        this.type = type;
        this.id = id;
        this.completed = completed;
        this.position = position;
    }

    @Override
    public String getCode()
    {
        return "70072";
    }

    @Override
    public String getMethodName()
    {
        return "/watchhistory/set";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> params = new HashMap<>();
        if ( !TextUtils.isEmpty( id ) )
        {
            params.put( "id", id );
        }
        if ( !TextUtils.isEmpty( type ) )
        {
            params.put( "type", type );
        }
        if ( !TextUtils.isEmpty( position ) )
        {
            params.put( "position", position );
        }
        // Completed is always sent, as "true" or "false" from String.valueOf, while the text
        // fields go in only when non-empty.
        params.put( "completed", String.valueOf( completed ) );
        return params;
    }

    @Override
    public String toString()
    {
        return "NLSPSetWatchHistoryRequest{" + "type='" + type
                + '\'' + ", id='" + id + '\'' + ", completed=" + completed
                + ", position='" + position + '\'' + '}';
    }
}
