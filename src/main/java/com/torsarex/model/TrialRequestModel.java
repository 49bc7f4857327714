/*
 * Holds trial request details as strings: email, provider, contract end, first and last name, yob
 * and phone number. The fields are public and only getters exist, so values are set by assigning
 * the fields directly.
 */
package com.torsarex.model;

public class TrialRequestModel {
    public String email;
    public String provider;
    public String contractEnd;
    public String firstName;
    public String lastName;
    public String yob;
    public String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getYob() {
        return yob;
    }

    public String getEmail() {
        return email;
    }

    public String getProvider() {
        return provider;
    }

    public String getContractEnd() {
        return contractEnd;
    }
}
