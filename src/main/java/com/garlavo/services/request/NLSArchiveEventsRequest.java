/*
 * Builds a content request for the archives method with optional year, ps, pn and sort values set
 * through setters. The numbers start at Integer.MIN_VALUE as an unset marker and are sent only
 * when positive, and sort is sent only when non-empty. getResponseClass names the archive-events
 * response as the type to parse into.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSArchiveEventsResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSArchiveEventsRequest extends NLSContentRequest<NLSArchiveEventsResponse>
{

    private int year;
    private int ps;
    private int pn;
    private String sort;

    public NLSArchiveEventsRequest()
    {
        // MIN_VALUE marks a value as unset. Because only positive values are sent, an untouched
        // request sends none of the three numbers.
        year = Integer.MIN_VALUE;
        ps = Integer.MIN_VALUE;
        pn = Integer.MIN_VALUE;
    }

    @Override
    public String getCode()
    {
        return "70003";
    }

    @Override
    public String getMethodName()
    {
        return "/archives";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        // Any value of zero or below is left out: setYear(0) or setPs(-1) sends nothing, while
        // setPn(2) sends pn=2.
        if (year > 0)
        {
            params.put("year", String.valueOf(year));
        }
        if (ps > 0)
        {
            params.put("ps", String.valueOf(ps));
        }
        if (pn > 0)
        {
            params.put("pn", String.valueOf(pn));
        }
        if (!TextUtils.isEmpty(sort))
        {
            params.put("sort", sort);
        }

        return params;
    }

    @Override
    public Class<NLSArchiveEventsResponse> getResponseClass()
    {
        return NLSArchiveEventsResponse.class;
    }

    @Override
    public String toString()
    {
        return "NLSArchiveEventsRequest{" +
                "year=" + year +
                ", ps=" + ps +
                ", pn=" + pn +
                ", sort='" + sort + '\'' +
                '}';
    }

    /**
     * Returns Integer.MIN_VALUE until setYear is called.
     */
    public int getYear()
    {
        return year;
    }

    /**
     * @param year the year to set
     */
    public void setYear(int year)
    {
        this.year = year;
    }

    public int getPs()
    {
        return ps;
    }

    public void setPs(int ps)
    {
        this.ps = ps;
    }

    public int getPn()
    {
        return pn;
    }

    public void setPn(int pn)
    {
        this.pn = pn;
    }

    public String getSort()
    {
        return sort;
    }

    /**
     * A null or empty sort is stored as given and left out when parameters are built.
     */
    public void setSort(String sort)
    {
        this.sort = sort;
    }

}
