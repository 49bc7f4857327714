package jc;

/**
 * The dimensions that this code reads under these names.
 */
public final class DimenRes {
    public static final int indicator_bottom_margin = R.dimen.indicator_bottom_margin;
    public static final int indicator_dot_size = R.dimen.indicator_dot_size;
    public static final int indicator_dot_spacing = R.dimen.indicator_dot_spacing;
    public static final int indicator_stroke_width = R.dimen.indicator_stroke_width;
    public static final int sheetWidthPercent = R.dimen.sheet_width_percent;
}
