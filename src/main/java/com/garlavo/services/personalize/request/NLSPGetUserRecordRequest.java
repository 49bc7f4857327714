/*
 * Base class for listing user records. Subclasses choose the method, code and response type, while
 * this class turns the optional type, page size (ps) and page number (pn) into request parameters.
 * Subclasses such as the recommended-list requests call super.getDefaultParams and add their own
 * keys to the map it returns.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.personalize.response.NLSPersonalizeResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class NLSPGetUserRecordRequest<T extends NLSPersonalizeResponse>
        extends NLSPersonalizeRequest<T>
{
    private String type;
    /**
     * Integer.MIN_VALUE marks "not set". Because the checks below need a value above 0, zero and
     * negative values are left out too, so setPs(0) sends no "ps".
     */
    private int ps = Integer.MIN_VALUE;
    private int pn = Integer.MIN_VALUE;

    @Override
    public Map<String, String> getDefaultParams()
    {
        // A new HashMap on each call, which subclasses extend with their own keys.
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(type))
        {
            values.put("type", type);
        }
        if (ps > 0)
        {
            values.put("ps", String.valueOf(ps));
        }
        if (pn > 0)
        {
            values.put("pn", String.valueOf(pn));
        }
        return values;
    }

    public void setPn(int pn)
    {
        this.pn = pn;
    }

    public void setPs(int ps)
    {
        this.ps = ps;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        return "NLSPGetUserRecordRequest{"
                + "type='" + type + '\''
                + ", ps=" + ps
                + ", pn=" + pn
                + '}';
    }
}
