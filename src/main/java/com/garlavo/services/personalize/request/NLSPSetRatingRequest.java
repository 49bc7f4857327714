/*
 * Builds an operation request for the rating-set method, clamping the rating into the range 1 to 5
 * at construction so that every request sends a value in that range.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class NLSPSetRatingRequest extends NLSPersonalizeOperationRequest
{

    public static final int NLSP_PERSONALIZE_RATING_MIN = 1;
    public static final int NLSP_PERSONALIZE_RATING_MAX = 5;

    private String id;
    private String type;
    private int rating;

    public NLSPSetRatingRequest( String type, String id, int rating )
    {
        this.type = type;
        this.id = id;
        // The clamp runs in two steps: 0 becomes 1 after max and stays 1 after min, 9 stays 9
        // after max and then becomes 5 after min, and 3 passes both steps unchanged.
        rating = Math.max( rating, NLSP_PERSONALIZE_RATING_MIN );
        rating = Math.min( rating, NLSP_PERSONALIZE_RATING_MAX );
        this.rating = rating;
    }

    @Override
    public String getCode()
    {
        return "70070";
    }

    @Override
    public String getMethodName()
    {
        return "/rating/set";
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
        // Rating is always sent, unlike id and type, because after clamping it never has an empty
        // or unset state.
        params.put( "rating", String.valueOf( rating ) );
        return params;
    }

    @Override
    public String toString()
    {
        return "NLSPSetRatingRequest{" + "type='" + type
                + '\'' + ", id='" + id + '\'' + ", rating=" + rating + '}';
    }
}
