/*
 * Builds a content request for a category's programs, keyed by an id given at construction, with
 * optional ps, pn, sort and an SEO name. The SEO name never becomes a parameter; it is appended to
 * the method path instead. The other values go into the parameter map, text only when non-empty
 * and numbers only when positive.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.services.response.NLSCategoryProgramsResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSCategoryProgramsRequest extends NLSContentRequest<NLSCategoryProgramsResponse>
{

    private String id;
    private int ps;
    private int pn;
    private String sort;
    private String seoName;

    public NLSCategoryProgramsRequest( String id )
    {
        super();
        this.id = id;
        // MIN_VALUE marks ps and pn as unset; only positive values are ever sent.
        ps = Integer.MIN_VALUE;
        pn = Integer.MIN_VALUE;
    }

    @Override
    public String getCode()
    {
        return "70006";
    }

    @Override
    public String getMethodName()
    {
        // An seoName of "drama" gives "/category/drama", while null or empty gives "/category".
        // The name is appended exactly as given.
        if ( !TextUtils.isEmpty( seoName ) )
        {
            return "/category/" + seoName;
        }
        return "/category";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        // The id is still sent as a parameter when an seoName also shapes the path.
        if ( !TextUtils.isEmpty( id ) )
        {
            params.put( "id", id );
        }
        // A value of zero or below, including the initial MIN_VALUE, leaves the key out.
        if ( ps > 0 )
        {
            params.put( "ps", String.valueOf( ps ) );
        }
        if ( pn > 0 )
        {
            params.put( "pn", String.valueOf( pn ) );
        }
        if ( !TextUtils.isEmpty( sort ) )
        {
            params.put( "sort", sort );
        }

        return params;
    }

    @Override
    public Class<NLSCategoryProgramsResponse> getResponseClass()
    {
        return NLSCategoryProgramsResponse.class;
    }

    @Override
    public String toString()
    {
        return "NLSCategoryProgramsRequest{" + "id='" + id + '\'' + ", ps=" + ps + ", pn=" + pn + ", sort='" + sort
                + '\'' + ", seoName='" + seoName + '\'' + '}';
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    public int getPs()
    {
        return ps;
    }

    public void setPs( int ps )
    {
        this.ps = ps;
    }

    public int getPn()
    {
        return pn;
    }

    public void setPn( int pn )
    {
        this.pn = pn;
    }

    public String getSort()
    {
        return sort;
    }

    public void setSort( String sort )
    {
        this.sort = sort;
    }

    /**
     * Changes the path that getMethodName returns, not the parameters; there is no getter, so the
     * value can only be seen through getMethodName or toString.
     */
    public void setSeoName( String seoName )
    {
        this.seoName = seoName;
    }

}
