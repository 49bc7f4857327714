package com.evtetec.prinotia;

/**
 * Resource identifiers.
 *
 */
public final class PrinoTiaIds {

	/** The first identifier. */
	public static final int firstId = 2131165309;
	
	/** The second identifier. */
	public static final int secondId = 2131165527;
	
	/** The third identifier. */
	public static final int thirdId = 2131166036;
	
	/** The fourth identifier. */
	public static final int fourthId = 2131166047;

	public static final int disabledAlpha = R.dimen.disabled_alpha;
}
