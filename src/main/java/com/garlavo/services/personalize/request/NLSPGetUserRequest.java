package com.garlavo.services.personalize.request;

import com.garlavo.services.personalize.response.NLSPGetUserResponse;

import java.util.Map;

public class NLSPGetUserRequest extends NLSPersonalizeRequest<NLSPGetUserResponse>
{
    /**
     * Get the method name corresponding to this request.
     *
     * @return the method name
     */
    @Override
    public String getMethodName()
    {
        return "/user/get";
    }

    /**
     * @return the response class
     */
    @Override
    public Class<NLSPGetUserResponse> getResponseClass()
    {
        return NLSPGetUserResponse.class;
    }

    @Override
    public String getCode()
    {
        return "70057";
    }

    /**
     * Returns null rather than an empty map. This request carries no parameters of its own.
     */
    @Override
    public Map<String, String> getDefaultParams()
    {
        return null;
    }
}
