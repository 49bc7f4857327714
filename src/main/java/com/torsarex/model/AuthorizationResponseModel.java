/*
 * Authorization result carrying tokens, a token lifetime value, a user id and account flags. Most
 * fields are public, but newUser, userType and isSubscribed are private. userType and isSubscribed
 * have getters only, so nothing in this class changes them once the instance is filled. The flag
 * getters return the stored booleans, which default to false.
 */
package com.torsarex.model;

public class AuthorizationResponseModel {

	public String authToken;
	public int tokenTtl;
	public String garlavoToken;
	public String userId;
	public boolean onboarded;
	public boolean newTerms;
	private boolean newUser;
	public boolean trialUser;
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

	public boolean isNewUser() {
		return newUser;
	}

	public void setNewUser(boolean newUser) {
		this.newUser = newUser;
	}

	public void setOnboarded(boolean onboarded) {
		this.onboarded = onboarded;
	}

	public boolean isTrialUser() {
		return trialUser;
	}

	public void setNewTerms(boolean newTerms) {
		this.newTerms = newTerms;
	}

	public void setTrialUser(boolean trialUser) {
		this.trialUser = trialUser;
	}

	public String getUserType() {
		return userType;
	}

	public boolean isSubscribed() {
		return isSubscribed;
	}
}
