package com.evtetec.cuento.cfa.mapping;

/**
 * The drawable resource identifiers.
 *
 */
public final class CfaMappingResources {

	/** The first drawable identifier. */
	public static final int firstIconId = R.drawable.cfa_branded_inset_shadow;
	
	/** The second drawable identifier. */
	public static final int secondIconId = R.drawable.cfa_branded_menu_item_background;
}
