/*
 * Builds the authenticate request, which carries either a token or a username and password, plus
 * optional purchase fields: pay type, receipt, googleplaysignature, amazonuid, an auto-renew
 * choice and an anonymous link flag. The constructors decide which credential is set, and the
 * remaining fields are filled through setters before getDefaultParams is called. getDefaultParams
 * rebuilds the map from the current fields on each call and always adds accesstoken=true; the
 * reply is parsed into an authentication response.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSAuthenticationResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSAuthenticationRequest extends NLSAbsAppRequest<NLSAuthenticationResponse> {
    /**
     * Username, password and token have no setters, so they can only be set through a constructor.
     */
    private String username;
    private String password;
    private String token;
    /**
     * Sent as its getValue text; a null value leaves paytype out.
     */
    private NLSPurchaseRequest.PayType payType;
    private String receipt;
    private String googleplaysignature;
    private String amazonuid;
    /**
     * Null and RenewType.DEFAULT both mean that no googleplayautorenew parameter is sent.
     */
    private NLSPurchaseRequest.RenewType googleplayautorenew;
    /**
     * Sent only when true; false adds nothing to the parameters.
     */
    private boolean anonymousiaplink = false;

    /**
     * Sets no credential, so this form sends only the purchase fields that have been set, plus
     * accesstoken.
     */
    public NLSAuthenticationRequest() {
        super();
    }

    /**
     * Auth Request with a given pay type.
     */
    public NLSAuthenticationRequest( NLSPurchaseRequest.PayType paytype ) {
        super();
        this.payType = paytype;
    }

    /**
     * Auth Request with username and password.
     */
    public NLSAuthenticationRequest( String username, String password ) {
        super();
        this.username = username;
        this.password = password;
    }

    /**
     * Auth Request with a given token.
     */
    public NLSAuthenticationRequest( String token ) {
        super();
        this.token = token;
    }

    @Override
    public String getCode() {
        return "70004";
    }

    @Override
    public String getMethodName() {
        return "/secure/authenticate";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();

        // A non-empty token wins over username and password. Since each constructor sets only one
        // of the two forms, at most one form ever reaches the map.
        if ( !TextUtils.isEmpty( token ) ) {
            params.put( "token", token );
        } else {
            // Username and password are checked separately, so one of them can be sent without the
            // other.
            if ( !TextUtils.isEmpty( username ) ) {
                params.put( "username", username );
            }
            if ( !TextUtils.isEmpty( password ) ) {
                params.put( "password", password );
            }
        }

        // The purchase fields below are added whichever credential form was used.
        if ( payType != null ) {
            params.put( "paytype", payType.getValue() );
        }

        if ( !TextUtils.isEmpty( receipt ) ) {
            params.put( "receipt", receipt );
        }

        if ( !TextUtils.isEmpty( googleplaysignature ) ) {
            params.put( "googleplaysignature", googleplaysignature );
        }

        if ( !TextUtils.isEmpty( amazonuid ) ) {
            params.put( "amazonuid", amazonuid );
        }

        // DEFAULT is treated like null: DEFAULT sends nothing, while any other RenewType sends its
        // getValue text.
        if ( googleplayautorenew != null && googleplayautorenew != NLSPurchaseRequest.RenewType.DEFAULT ) {
            params.put( "googleplayautorenew", googleplayautorenew.getValue() );
        }

        // The flag goes out as the literal text "true" and is never sent as false.
        if (anonymousiaplink) {
            params.put( "anonymousiaplink", "true" );
        }

        // Added on every call, whatever the other fields hold.
        params.put( "accesstoken", "true" );

        return params;
    }

    /**
     * The reply is parsed straight into the authentication response class.
     */
    @Override
    public NLSAuthenticationResponse parseResponse( String response ) throws ParserException {
        return NLSParseUtil.parseData( response, NLSAuthenticationResponse.class );
    }

    /**
     * @return the paytype
     */
    public NLSPurchaseRequest.PayType getPaytype() {
        return payType;
    }

    /**
     * @param paytype the paytype to set
     */
    public void setPaytype( NLSPurchaseRequest.PayType paytype ) {
        this.payType = paytype;
    }

    /**
     * @return the receipt
     */
    public String getReceipt() {
        return receipt;
    }

    /**
     * @param receipt the receipt to set
     */
    public void setReceipt( String receipt ) {
        this.receipt = receipt;
    }

    /**
     * @return the googleplaysignature
     */
    public String getGoogleplaysignature() {
        return googleplaysignature;
    }

    /**
     * @param googleplaysignature the googleplaysignature to set
     */
    public void setGoogleplaysignature( String googleplaysignature ) {
        this.googleplaysignature = googleplaysignature;
    }

    /**
     * @return the googleplayautorenew
     */
    public NLSPurchaseRequest.RenewType getGoogleplayautorenew() {
        return googleplayautorenew;
    }

    /**
     * @param googleplayautorenew the googleplayautorenew to set
     */
    public void setGoogleplayautorenew( NLSPurchaseRequest.RenewType googleplayautorenew ) {
        this.googleplayautorenew = googleplayautorenew;
    }

    public String getAmazonuid() {
        return amazonuid;
    }

    public void setAmazonuid(String amazonuid) {
        this.amazonuid = amazonuid;
    }

    public boolean isAnonymousiaplink() {
        return anonymousiaplink;
    }

    /**
     * Only setting true changes the parameters; setting false is the same as never calling this.
     */
    public void setAnonymousiaplink(boolean anonymousiaplink) {
        this.anonymousiaplink = anonymousiaplink;
    }

    @Override
    public String toString() {
        return "NLSAuthenticationRequest{"
                + "username='" + username + '\''
                + ", password='" + password + '\''
                + ", token='" + token + '\''
                + ", paytype=" + payType
                + ", receipt='" + receipt + '\''
                + ", googleplaysignature='" + googleplaysignature + '\''
                + ", amazonuid='" + amazonuid + '\''
                + ", googleplayautorenew=" + googleplayautorenew
                + ", anonymousiaplink=" + anonymousiaplink
                + '}';
    }
}
