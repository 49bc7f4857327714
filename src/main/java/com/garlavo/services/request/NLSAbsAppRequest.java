package com.garlavo.services.request;

import com.garlavo.services.NLSRequest;
import com.garlavo.services.NLSResponse;

/**
 * Base for the POST requests that go to the app server (service type 1).
 */
public abstract class NLSAbsAppRequest<T extends NLSResponse> extends NLSAbsRequest<T>
{
    @Override
    public int getServiceType()
    {
        return NLSRequest.APP_SERVICE;
    }
}
