package com.garlavo.services.bean;

import java.io.Serializable;

/**
 * Where the server placed the device when it refused a call for its location.
 */
public class NLSFailedgeoInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String ip;
    private final String geoCoord;
    private final String country;
    private final String countryName;
    private final String state;
    private final String city;
    private final String postalCode;

    public NLSFailedgeoInfo(String ip, String geoCoord, String country, String countryName, String state,
                            String city, String postalCode) {
        this.ip = ip;
        this.geoCoord = geoCoord;
        this.country = country;
        this.countryName = countryName;
        this.state = state;
        this.city = city;
        this.postalCode = postalCode;
    }

    public String getIp() {
        return ip;
    }

    public String getGeoCoord() {
        return geoCoord;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String toString() {
        return "NLSFailedgeoInfo{" +
                "ip='" + ip + '\'' +
                ", geoCoord='" + geoCoord + '\'' +
                ", country='" + country + '\'' +
                ", countryName='" + countryName + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", postalCode='" + postalCode + '\'' +
                '}';
    }
}
