/*
 * Request fields for authorization; resendCode is false unless a caller sets it.
 */
package com.torsarex.model;

public class AuthorizationRequestModel {

	public String phoneNumber;
	public String authCode;
	public String usernameToken;
	public String installId;
	public boolean resendCode = false;
}
