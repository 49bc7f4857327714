/*
 * One error detail: a numeric code, a message and the field it concerns.
 */
package com.torsarex.model;

public class ErrorDetailsModel {

	public int code;
	public String message;
	public String field;
}
