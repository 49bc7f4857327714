/*
 * Error with a code and a message, plus a list of per-field ErrorDetailsModel entries.
 */
package com.torsarex.model;

import java.util.List;

public class ErrorModel {

	public int code;
	public String message;
	public List<ErrorDetailsModel> errors;
}
