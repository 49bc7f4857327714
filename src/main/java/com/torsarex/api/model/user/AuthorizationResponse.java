package com.torsarex.api.model.user;

/**
 * Reply of the guest, sign-in and token refresh calls.
 */
public class AuthorizationResponse {

    private String authToken;
    private int tokenTtl;
    private String garlavoToken;
    private String userId;
    private boolean onboarded;
    private boolean newTerms;
    private boolean trialUser;
    private String userType;
    private boolean isSubscribed;

    public String getAuthToken() {
        return authToken;
    }

    public int getTokenTtl() {
        return tokenTtl;
    }

    public String getGarlavoToken() {
        return garlavoToken;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOnboarded() {
        return onboarded;
    }

    public boolean isNewTerms() {
        return newTerms;
    }

    public boolean isTrialUser() {
        return trialUser;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }
}
