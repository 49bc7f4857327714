package com.melrolio.ui.widgets;

/**
 * The fonts that this code reads under these names.
 */
public final class IconFontResources {
    public static final int icon_font_espn = R.font.icon_font_espn;
}
