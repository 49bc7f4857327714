package com.evtetec.fennodex;

/**
 * The colours that this code reads under these names.
 */
public final class SyteToComponent {
    public static final int selectedColor = R.color.toc_selected;
    public static final int unselectedColor = R.color.toc_unselected;
}
