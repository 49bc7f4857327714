/*
 * Builds a POST to the account-update method that changes billing details: address, city, state,
 * zip, country, phone and card fields, each filled by a setter. getDefaultParams always starts
 * with billing=true. It then adds each text field only when non-empty, and each card-expiry number
 * only when it passes its range check. The reply is parsed into a billing-update response.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSBillingUpdateResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSBillingUpdateRequest extends NLSAbsRequest<NLSBillingUpdateResponse> {
    private String address1;
    private String address2;

    private String city;
    private String state;
    private String zip;
    private String country;

    private String phone;
    private String cardNumber;
    private int cardExpMonth;
    private int cardExpYear;
    private String cardHolder;
    private String cardType;

    public NLSBillingUpdateRequest() {
        super();

        // -1 marks an unset expiry; it fails both positive checks in getDefaultParams, so an
        // untouched request sends neither cardexpmonth nor cardexpyear.
        cardExpMonth = -1;
        cardExpYear = -1;
    }

    @Override
    public String getCode() {
        return "70005";
    }

    @Override
    public String getMethodName() {
        return "/accountupdate";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Always present, so a request with no fields set still sends billing=true alone.
        params.put( "billing", "true" );

        if ( !TextUtils.isEmpty( address1 ) ) {
            params.put( "address1", address1 );
        }

        if ( !TextUtils.isEmpty( address2 ) ) {
            params.put( "address2", address2 );
        }

        if ( !TextUtils.isEmpty( city ) ) {
            params.put( "city", city );
        }

        if ( !TextUtils.isEmpty( state ) ) {
            params.put( "state", state );
        }

        if ( !TextUtils.isEmpty( zip ) ) {
            params.put( "zip", zip );
        }

        if ( !TextUtils.isEmpty( country ) ) {
            params.put( "country", country );
        }

        if ( !TextUtils.isEmpty( phone ) ) {
            params.put( "phone", phone );
        }

        // Keys are lowercase (cardnumber, cardholder, cardtype) while the fields are camelCase;
        // the setters and getters also use the lowercase spelling.
        if ( !TextUtils.isEmpty( cardNumber ) ) {
            params.put( "cardnumber", cardNumber );
        }

        // Year only needs to be positive: 30 and 2030 are both sent as given, with no check on the
        // number of digits.
        if ( cardExpYear > 0 ) {
            params.put( "cardexpyear", String.valueOf( cardExpYear ) );
        }

        // Month must fall in 1 to 12: 0, -1 and 13 are dropped, and 12 is sent as "12" with no
        // zero padding, so 3 goes out as "3".
        if ( cardExpMonth > 0 && cardExpMonth <= 12 ) {
            params.put( "cardexpmonth", String.valueOf( cardExpMonth ) );
        }

        if ( !TextUtils.isEmpty( cardHolder ) ) {
            params.put( "cardholder", cardHolder );
        }

        if ( !TextUtils.isEmpty( cardType ) ) {
            params.put( "cardtype", cardType );
        }
        return params;
    }

    @Override
    public NLSBillingUpdateResponse parseResponse( String response ) throws ParserException {
        return NLSParseUtil.parseData( response, NLSBillingUpdateResponse.class );
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1( String address1 ) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2( String address2 ) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity( String city ) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState( String state ) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip( String zip ) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry( String country ) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone( String phone ) {
        this.phone = phone;
    }

    public String getCardnumber() {
        return cardNumber;
    }

    public void setCardnumber( String cardnumber ) {
        this.cardNumber = cardnumber;
    }

    public int getCardexpmonth() {
        return cardExpMonth;
    }

    /**
     * No range check here; a month outside 1 to 12 is stored and only filtered out when the
     * parameters are built.
     */
    public void setCardexpmonth( int cardexpmonth ) {
        this.cardExpMonth = cardexpmonth;
    }

    public int getCardexpyear() {
        return cardExpYear;
    }

    /**
     * Stored as given; zero or negative years are only filtered out when the parameters are built.
     */
    public void setCardexpyear( int cardexpyear ) {
        this.cardExpYear = cardexpyear;
    }

    public String getCardholder() {
        return cardHolder;
    }

    public void setCardholder( String cardholder ) {
        this.cardHolder = cardholder;
    }

    public String getCardtype() {
        return cardType;
    }

    public void setCardtype( String cardtype ) {
        this.cardType = cardtype;
    }

    @Override
    public String toString() {
        return "NLSBillingUpdateRequest{" +
                "address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", phone='" + phone + '\'' +
                ", cardnumber='" + cardNumber + '\'' +
                ", cardexpmonth=" + cardExpMonth +
                ", cardexpyear=" + cardExpYear +
                ", cardholder='" + cardHolder + '\'' +
                ", cardtype='" + cardType + '\'' +
                '}';
    }
}
