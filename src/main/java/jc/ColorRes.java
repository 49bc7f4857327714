package jc;

/**
 * The colours that this code reads under these names.
 */
public final class ColorRes {
    public static final int indicator_active = R.color.indicator_active;
    public static final int indicator_inactive = R.color.indicator_inactive;
}
