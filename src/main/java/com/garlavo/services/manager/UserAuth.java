/*
 * Pairs a login response with a flag. Storing a response sets the flag and invalidate clears it,
 * so the user counts as authenticated only while both hold.
 */
package com.garlavo.services.manager;

import com.garlavo.services.response.NLSAuthenticationResponse;

/**
 * Used for user authenticate
 */
public class UserAuth {

    private boolean authenticated;
    private NLSAuthenticationResponse authResponse;

    public static UserAuth createUserAuth(NLSAuthenticationResponse response) {
        UserAuth userAuth = new UserAuth();
        userAuth.setAuthResponse(response);
        return userAuth;
    }

    void invalidate() {
        this.authenticated = false;
    }

    void setAuthResponse(NLSAuthenticationResponse authResponse) {
        this.authResponse = authResponse;
        this.authenticated = true;
    }

    NLSAuthenticationResponse getAuthResponse() {
        return authResponse;
    }

    boolean isAuthenticated() {
        // False after invalidate even though the stored response is kept, and false when the
        // stored response was null.
        return getAuthResponse() != null && authenticated;
    }
}
