/*
 * Base for personalize requests. It fixes the service type at 4, asks for GET rather than POST,
 * and builds parameters by putting an optional token first and then the subclass's default
 * parameters, before handing off to the parent's getRequestParams. By default the reply is parsed
 * into whatever class the subclass returns from getResponseClass.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSRequest;
import com.garlavo.services.personalize.response.NLSPersonalizeResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Map;

public abstract class NLSPersonalizeRequest<T extends NLSPersonalizeResponse> extends NLSRequest<T>
{
    /**
     * Set from outside through setToken; it is sent with every request built while it is
     * non-empty.
     */
    private String token;
    
    @Override
    public int getServiceType()
    {
        return 4;
    }
    
    @Override
    public Map<String, String> getRequestParams()
    {
        // The token is optional; with none set, only the subclass's defaults are added.
        if ( !TextUtils.isEmpty( token ) )
        {
            putParam( "token", token );
        }
        
        // getDefaultParams runs on each call, so the parameters reflect the subclass's fields at
        // that moment.
        putParams( getDefaultParams() );
        return super.getRequestParams();
    }
    
    @Override
    public boolean isUsePost()
    {
        return false;
    }
    
    public abstract Class<T> getResponseClass();
    
    public abstract Map<String, String> getDefaultParams();
    
    /**
     * Protected so that subclasses can read the token without being able to change how it is sent.
     */
    protected String getToken()
    {
        return token;
    }
    
    public void setToken( String token )
    {
        this.token = token;
    }
    
    /**
     * Relies on getResponseClass to pick the target type; a subclass that parses some other way
     * must override this method.
     */
    @Override
    public T parseResponse( String response ) throws ParserException
    {
        return NLSParseUtil.parseData( response, getResponseClass() );
    }
    
    @Override
    public String toString()
    {
        return "NLSPersonalizeRequest{" + "token='" + token
                + '\'' + '}';
    }
}
