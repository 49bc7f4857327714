package com.garlavo.services.personalize.request;

import com.garlavo.services.personalize.response.NLSPersonalizeResponse;

/**
 * Base for the personalization calls that change something and answer with the plain response.
 */
public abstract class NLSPersonalizeOperationRequest extends NLSPersonalizeRequest<NLSPersonalizeResponse>
{
    @Override
    public Class<NLSPersonalizeResponse> getResponseClass()
    {
        return NLSPersonalizeResponse.class;
    }
}
