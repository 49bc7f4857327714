/*
 * Updates an existing account with code "70032" at "/accountupdate". Callers fill only the fields
 * they want through the setters. getDefaultParams then turns every field that is set into a
 * parameter of the same name, so one request can change any subset of fields. The reply is parsed
 * in one NLSParseUtil call into NLSProfileUpdateResponse, and toString hides the password.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSProfileUpdateResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新已有的邮箱账户。
 */
public class NLSProfileUpdateRequest extends NLSAbsRequest<NLSProfileUpdateResponse> {

    private static final long serialVersionUID = -8121438580912024137L;

    /**
     * Each text field is sent only when it is non-null and non-empty, so an empty string cannot be
     * used to clear a value through this request.
     */
    private String email;
    private String firstname;
    private String lastname;
    private String locale;
    private String password;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * Tri-state opt-in flags: null means the flag is not sent, while TRUE or FALSE is sent as
     * "true" or "false".
     */
    private Boolean optinnews = null;
    private Boolean optininfo = null;

    /**
     * Static accessor that returns the private serialVersionUID constant unchanged.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String getCode() {
        return "70032";
    }

    @Override
    public String getMethodName() {
        return "/accountupdate";
    }

    @Override
    public NLSProfileUpdateResponse parseResponse(String jsonStr) throws ParserException {
        return NLSParseUtil.parseData(jsonStr, NLSProfileUpdateResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Parameters are collected in a HashMap, so their order carries no meaning; with no field
        // set the result is an empty map, never null.
        Map<String, String> map = new HashMap<String, String>();
        // Setting email to "" adds nothing, just as leaving it null does.
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        if (!TextUtils.isEmpty(firstname)) {
            map.put("firstname", firstname);
        }
        if (!TextUtils.isEmpty(lastname)) {
            map.put("lastname", lastname);
        }
        // For example, locale "en" adds locale=en, while a null locale is skipped.
        if (!TextUtils.isEmpty(locale)) {
            map.put("locale", locale);
        }
        if (!TextUtils.isEmpty(address1)) {
            map.put("address1", address1);
        }
        if (!TextUtils.isEmpty(address2)) {
            map.put("address2", address2);
        }
        // With city "Paris" and every other field unset, the map holds just city=Paris.
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        if (!TextUtils.isEmpty(zip)) {
            map.put("zip", zip);
        }
        if (!TextUtils.isEmpty(country)) {
            map.put("country", country);
        }
        // Checked only against null, so FALSE is still sent: optinnews set to FALSE adds
        // optinnews=false, because Boolean.toString gives lowercase text.
        if (optinnews != null) {
            map.put("optinnews", optinnews.toString());
        }
        if (optininfo != null) {
            map.put("optininfo", optininfo.toString());
        }
        return map;
    }

    /**
     * 获取<address1>.
     *
     * @return the <address1>
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * 获取<address2>.
     *
     * @return the <address2>
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * 获取<city>.
     *
     * @return the <city>
     */
    public String getCity() {
        return city;
    }

    /**
     * 获取<country>.
     *
     * @return the <country>
     */
    public String getCountry() {
        return country;
    }

    /**
     * 获取<email>.
     *
     * @return the <email>
     */
    public String getEmail() {
        return email;
    }

    /**
     * 获取<firstname>.
     *
     * @return the <firstname>
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * 获取<lastname>.
     *
     * @return the <lastname>
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * 获取<locale>.
     *
     * @return the <locale>
     */
    public String getLocale() {
        return locale;
    }

    /**
     * 获取<optininfo>.
     *
     * @return the <optininfo>
     */
    public Boolean getOptininfo() {
        return optininfo;
    }

    /**
     * 获取<optinnews>.
     *
     * @return the <optinnews>
     */
    public Boolean getOptinnews() {
        return optinnews;
    }

    /**
     * 获取<password>.
     *
     * @return the <password>
     */
    public String getPassword() {
        return password;
    }

    /**
     * 获取<state>.
     *
     * @return the <state>
     */
    public String getState() {
        return state;
    }

    /**
     * 获取<zip>.
     *
     * @return the <zip>
     */
    public String getZip() {
        return zip;
    }

    /**
     * 设置<address1>.
     *
     * @param address1 the <address1>
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * 设置<address2>.
     *
     * @param address2 the <address2>
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * 设置<city>.
     *
     * @param city the <city>
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 设置<country>.
     *
     * @param country the <country>
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * 设置<email>.
     *
     * @param email the <email>
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 设置<firstname>.
     *
     * @param firstname the <firstname>
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * 设置<lastname>.
     *
     * @param lastname the <lastname>
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * 设置<locale>.
     *
     * @param locale the <locale>
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * 设置<optininfo>.
     *
     * @param optininfo the <optininfo>
     */
    public void setOptininfo(Boolean optininfo) {
        this.optininfo = optininfo;
    }

    /**
     * 设置<optinnews>.
     *
     * @param optinnews the <optinnews>
     */
    public void setOptinnews(Boolean optinnews) {
        this.optinnews = optinnews;
    }

    /**
     * 设置<password>.
     *
     * @param password the <password>
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 设置<state>.
     *
     * @param state the <state>
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 设置<zip>.
     *
     * @param zip the <zip>
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        return "NLSProfileUpdateRequest{" +
                "email='" + email + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", locale='" + locale + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", optinnews=" + optinnews +
                ", optininfo=" + optininfo +
                '}';
    }

}
