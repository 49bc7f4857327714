package com.evtetec.prinotia;

/**
 * The theme and alt theme id resources.
 *
 */
public final class StyleResources {

	/** The theme identifier. */
	public static final int themeId = R.style.Theme_PrinoTia_Light_Main;
	
	/** The alt theme identifier. */
	public static final int altThemeId = R.style.Theme_PrinoTia_Light_Main_AltTheme;
}
