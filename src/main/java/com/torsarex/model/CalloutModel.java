/*
 * Callout with a title and one of the three Style values: date, large or small.
 */
package com.torsarex.model;

public class CalloutModel {

	public enum Style {
		date,
		large,
		small}

	public String title;
	public Style style;
}
