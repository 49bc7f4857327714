/*
 * Builds an operation request for the user-set method. No constructor takes the four text fields,
 * so they are filled only through setters, and each one left unset or empty is dropped from the
 * parameters.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class NLSPSetUserRequest extends NLSPersonalizeOperationRequest
{

    private String id;
    private String name;
    private String job;
    /**
     * Age is held and sent as text, exactly as given, with no numeric or range check.
     */
    private String age;

    @Override
    public String getCode()
    {
        return "70071";
    }

    @Override
    public String getMethodName()
    {
        return "/user/set";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        // A new map is built from the current fields on each call, so setters called between calls
        // change the next result.
        Map<String, String> params = new HashMap<>();
        if ( !TextUtils.isEmpty( id ) )
        {
            params.put( "id", id );
        }
        if ( !TextUtils.isEmpty( name ) )
        {
            params.put( "name", name );
        }
        if ( !TextUtils.isEmpty( job ) )
        {
            params.put( "job", job );
        }
        if ( !TextUtils.isEmpty( age ) )
        {
            params.put( "age", age );
        }
        return params;
    }

    /**
     * The setters only store the value; empty strings are filtered out later, in getDefaultParams.
     */
    public void setAge( String age )
    {
        this.age = age;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public void setJob( String job )
    {
        this.job = job;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "NLSPSetUserRequest{" + "id='" + id
                + '\'' + ", name='" + name + '\'' + ", job='"
                + job + '\'' + ", age='" + age + '\'' + '}';
    }
}
