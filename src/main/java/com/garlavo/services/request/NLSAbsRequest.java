/*
 * Base for requests sent by POST whose parameters come from the subclass's getDefaultParams. That
 * method may return null to add nothing before the parent's getRequestParams runs.
 */
package com.garlavo.services.request;

import com.garlavo.services.NLSRequest;
import com.garlavo.services.NLSResponse;

import java.util.Map;

public abstract class NLSAbsRequest<T extends NLSResponse> extends NLSRequest<T>
{

    @Override
    public boolean isUsePost()
    {
        return true;
    }

    public abstract Map<String, String> getDefaultParams();

    @Override
    public Map<String, String> getRequestParams()
    {
        Map<String, String> params = getDefaultParams();
        // A null map means the subclass has no parameters of its own; only a non-null map is
        // merged.
        if ( params != null )
        {
            putParams( params );
        }
        return super.getRequestParams();
    }
}
