package com.evtetec.fennodex;

/**
 * The colours that this code reads under these names.
 */
public final class FennoDexColors {
    public static final int errorTint = R.color.error_tint;
    public static final int menuIconTint = R.color.menu_icon_tint;
}
