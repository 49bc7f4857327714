package com.garlavo.services.request;

import com.garlavo.services.NLSResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for the account requests of the identity provider. Subclasses add their parameters to the
 * map this returns.
 */
public abstract class NLSIdentityRequest<T extends NLSResponse> extends NLSAbsAppRequest<T>
{
    @Override
    public Map<String, String> getDefaultParams()
    {
        return new HashMap<String, String>();
    }

    @Override
    public boolean useIdentityProvider()
    {
        return true;
    }
}
