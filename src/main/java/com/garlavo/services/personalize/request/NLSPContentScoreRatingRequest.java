/*
 * Builds the /rating/contentscore call with code "70051" for a time window whose start is fixed at
 * construction and whose end is optional. getResponseClass returns null, so parseResponse reads
 * the reply as a JSON object. It copies each top-level key and its value, as text, into a map that
 * NLSPContentScoreRatingResponse wraps.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.personalize.response.NLSPContentScoreRatingResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class NLSPContentScoreRatingRequest
        extends NLSPersonalizeRequest<NLSPContentScoreRatingResponse>
{
    /**
     * Sent as its decimal string, in whatever unit the caller passes.
     */
    private long startTime;

    /**
     * Stays 0 until setEndTime is called.
     */
    private long endTime;

    public NLSPContentScoreRatingRequest(long start)
    {
        this.startTime = start;
    }

    public void setEndTime(long end)
    {
        this.endTime = end;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> values = new HashMap<>();
        values.put("startTime", String.valueOf(startTime));
        // endTime is sent only when it is not before startTime. With the default 0 and start 1000
        // it is left out; with start 0 and end 0 both are sent.
        if (endTime >= startTime)
        {
            values.put("endTime", String.valueOf(endTime));
        }

        return values;
    }

    @Override
    public String getCode()
    {
        return "70051";
    }

    /**
     * Parses a JSON object into a map of its keys to their string values.
     *
     * @param json data json string
     * @return the parsed response object
     * @throws com.garlavo.common.parser.exception.ParserException
     *          when some exception happens
     */
    @Override
    public NLSPContentScoreRatingResponse parseResponse(String json) throws ParserException
    {
        try
        {
            JSONObject jsonObject = JSONObjectInstrumentation.init(json);
            Map<String, String> result = new HashMap<>();
            // Only top-level keys are read; nested objects are not walked.
            Iterator<String> keys = jsonObject.keys();
            String key;
            while (keys.hasNext())
            {
                key = keys.next();
                // optString stores non-string values such as numbers or nested objects in their
                // text form, so the map holds only strings.
                result.put(key, jsonObject.optString(key));
            }
            return new NLSPContentScoreRatingResponse(result);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Callers see only ParserException; the JSONException is kept as its cause.
            throw new ParserException(e);
        }
    }

    /**
     * Get the method name corresponding to this request.
     *
     * @return the method name
     */
    @Override
    public String getMethodName()
    {
        return "/rating/contentscore";
    }

    /**
     * The response is built by {@link #parseResponse(String)} instead.
     *
     * @return null
     */
    @Override
    public Class<NLSPContentScoreRatingResponse> getResponseClass()
    {
        return null;
    }

    @Override
    public String toString()
    {
        return "NLSPContentScoreRatingRequest{"
                + "startTime=" + startTime
                + ", endTime=" + endTime
                + '}';
    }
}
