/*
 * Builds a call to the "/totalcost" path for either one product id or a list of bundle ids, plus
 * optional promo and location fields, and parses the reply into NLSTotalCostResponse. Each
 * constructor sets only one of productid and bundleid and leaves the other null, so a request
 * built by the constructors alone carries just one of those two keys. Promo, country, state and
 * zip are filled through setters and, like the ids, are sent only when non-empty.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSTotalCostResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NLSTotalCostRequest extends NLSAbsRequest<NLSTotalCostResponse> {

    private String country;
    private String state;
    private String zip;
    private String productid;
    private ArrayList<String> bundleid;
    private String promo;

    public NLSTotalCostRequest(String productid) {
        this.productid = productid;
    }

    public NLSTotalCostRequest(ArrayList<String> bundleid) {
        this.bundleid = bundleid;
    }

    @Override
    public String getCode() {
        return "70047";
    }

    public String getCountry() {
        return country;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(productid)) {
            map.put("productid", productid);
        }
        // A null or empty list adds no key. Otherwise the ids are joined in list order, each
        // followed by a comma, so ["a","b"] becomes "a,b,"; a null element is appended as the text
        // "null".
        if (bundleid != null && !bundleid.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String el : bundleid) {
                builder.append(el);
                builder.append(",");
            }
            map.put("bundleid", builder.toString());
        }
        if (!TextUtils.isEmpty(promo)) {
            map.put("promo", promo);
        }

        // Putting the location fields after the product fields has no effect, because HashMap
        // keeps no insertion order.
        if (!TextUtils.isEmpty(country)) {
            map.put("country", country);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        if (!TextUtils.isEmpty(zip)) {
            map.put("zip", zip);
        }
        return map;
    }

    @Override
    public String getMethodName() {
        return "/totalcost";
    }

    /**
     * Returns the list passed to the constructor, not a copy, so changing it changes the bundleid
     * value built on the next call to getDefaultParams.
     */
    public ArrayList<String> getBundleid() {
        return bundleid;
    }

    public String getProductid() {
        return productid;
    }

    public String getPromo() {
        return promo;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    @Override
    public NLSTotalCostResponse parseResponse(String data) throws ParserException {
        return NLSParseUtil.parseData(data, NLSTotalCostResponse.class);
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        return "NLSTotalCostRequest{" +
                "country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", productid='" + productid + '\'' +
                ", bundleid=" + bundleid +
                ", promo='" + promo + '\'' +
                '}';
    }
}
