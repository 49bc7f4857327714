package com.evtetec.fennodex;

/**
 * The styles and themes that this code reads under these names.
 */
public final class FennoDexThemes {
    public static final int overflowDialog = R.style.FennoDexOverflowDialog;
}
