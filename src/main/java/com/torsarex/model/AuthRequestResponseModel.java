/*
 * Response holding a wsdAuthCode string and a flag for whether the user is on trial.
 */
package com.torsarex.model;

public class AuthRequestResponseModel {

	public String wsdAuthCode;
	public boolean trialUser;
}
