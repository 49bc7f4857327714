/*
 * Requests an access token from the secure access-token method. It has no parameters of its own,
 * uses the identity provider and service type 1, and parses the reply into an access-token
 * response.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSAccessTokenResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

public class NLSAccessTokenRequest extends NLSAbsAppRequest<NLSAccessTokenResponse>
{
    @Override
    public String getCode()
    {
        return "70001";
    }

    @Override
    public String getMethodName()
    {
        return "/secure/accesstoken";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        // Returns null rather than an empty map; this request adds no parameters of its own.
        return null;
    }

    @Override
    public boolean useIdentityProvider()
    {
        return true;
    }

    @Override
    public NLSAccessTokenResponse parseResponse( String response ) throws ParserException
    {
        return NLSParseUtil.parseData( response, NLSAccessTokenResponse.class );
    }

    @Override
    public int getServiceType()
    {
        return 1;
    }

}
