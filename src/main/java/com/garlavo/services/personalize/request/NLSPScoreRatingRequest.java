/*
 * Builds a personalize-service request that asks the rating-score method about a list of ids and
 * turns the JSON array reply into a list of strings wrapped in the response type. The ids are
 * joined into one comma-separated string at construction. getDefaultParams adds that string only
 * when it is non-empty, and the base class merges it after the optional token. This class parses
 * the reply itself rather than through the base class's class-based parse.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.personalize.response.NLSPScoreRatingResponse;
import com.garlavo.services.util.NLSUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

@Instrumented
public class NLSPScoreRatingRequest extends NLSPersonalizeRequest<NLSPScoreRatingResponse>
{
    private String ids;

    public NLSPScoreRatingRequest( String[] ids )
    {
        // The array is joined once here into a single string, so later changes to the caller's
        // array don't alter what this request sends.
        this.ids = NLSUtil.getStringSeparateByComma( ids );
    }

    @Override
    public Class<NLSPScoreRatingResponse> getResponseClass()
    {
        // parseResponse is overridden below, so the base class's parse path, which is what reads
        // this value, isn't used for this request.
        return null;
    }

    @Override
    public String getCode()
    {
        return "70067";
    }

    @Override
    public String getMethodName()
    {
        return "/rating/score";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> params = new HashMap<>();
        if ( !TextUtils.isEmpty( ids ) )
        {
            params.put( "ids", ids );
        }
        return params;
    }

    @Override
    public NLSPScoreRatingResponse parseResponse( String response ) throws ParserException
    {
        try
        {
            // A reply that is not a JSON array fails here and ends in the catch below.
            JSONArray array = JSONArrayInstrumentation.init( response );
            List<String> ids = new ArrayList<>();
            // Entries are read by index with optString, so non-string entries such as numbers come
            // back as their text form.
            for ( int i = 0; i < array.length(); i++ )
            {
                ids.add( array.optString( i ) );
            }
            // The list is wrapped read-only before it is handed to the response, so the response
            // can't add or remove ids through it.
            List<String> idList = Collections.unmodifiableList( ids );
            return new NLSPScoreRatingResponse( idList );
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
            // The JSON failure is rethrown as ParserException with the original exception as its
            // cause.
            throw new ParserException( e );
        }
    }

    @Override
    public String toString()
    {
        return "NLSPScoreRatingRequest{" + "ids='" + ids
                + '\'' + '}';
    }
}
