/*
 * Builds the /recommended/analyze call with code "70050". It adds an optional id to the type, page
 * size and page number parameters of its parent. Because getResponseClass returns null, the reply
 * is turned into objects here: parseResponse reads a JSON array and parses each element into an
 * NLSPRecommendation through NLSParseUtil.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.personalize.bean.NLSPRecommendation;
import com.garlavo.services.personalize.response.NLSPAnalyzeRecommendedResponse;
import com.garlavo.services.util.NLSParseUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

@Instrumented
public class NLSPAnalyzeRecommendedRequest
        extends NLSPGetUserRecordRequest<NLSPAnalyzeRecommendedResponse>
{
    private String analyzeId;

    /**
     * The type is stored through the parent's setter, so it is sent as "type" when non-empty.
     */
    public NLSPAnalyzeRecommendedRequest(String type)
    {
        setType(type);
    }

    public void setId(String id)
    {
        this.analyzeId = id;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> values = super.getDefaultParams();
        // A null or empty id leaves "id" out, so only the parent's parameters are sent.
        if (!TextUtils.isEmpty(analyzeId))
        {
            values.put("id", analyzeId);
        }
        return values;
    }

    @Override
    public String getCode()
    {
        return "70050";
    }

    /**
     * The response is built by {@link #parseResponse(String)} instead.
     *
     * @return null
     */
    @Override
    public Class<NLSPAnalyzeRecommendedResponse> getResponseClass()
    {
        return null;
    }

    /**
     * Parses a JSON array of recommendations.
     *
     * @param json data json string
     * @return the parsed response object
     * @throws com.garlavo.common.parser.exception.ParserException
     *          when some exception happens
     */
    @Override
    public NLSPAnalyzeRecommendedResponse parseResponse(String json) throws ParserException
    {
        try
        {
            // Builds the array through the New Relic instrumentation wrapper; input that is not a
            // JSON array throws JSONException, which is handled below.
            JSONArray jsonArray = JSONArrayInstrumentation.init(json);
            List<NLSPRecommendation> recommendations = new ArrayList<>();
            for (int i = 0, length = jsonArray.length(); i < length; i++)
            {
                // optString hands each element to the generic parser as text. Elements for which
                // parseData returns null are dropped, so three elements with one null result give
                // a list of two.
                NLSPRecommendation recommendation = NLSParseUtil.parseData(jsonArray.optString(i),
                        NLSPRecommendation.class);
                if (recommendation != null)
                {
                    recommendations.add(recommendation);
                }
            }
            // An empty array still yields a response, holding an empty list.
            return new NLSPAnalyzeRecommendedResponse(recommendations);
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
        return "/recommended/analyze";
    }

    @Override
    public String toString()
    {
        return "NLSPAnalyzeRecommendedRequest{"
                + "id='" + analyzeId + '\''
                + '}';
    }
}
