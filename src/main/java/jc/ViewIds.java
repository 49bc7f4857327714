package jc;

/**
 * The values that this code reads under these names.
 */
public final class ViewIds {
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
}
