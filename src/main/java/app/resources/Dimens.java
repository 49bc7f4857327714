package app.resources;

/**
 * The dimensions that this code reads under these names.
 */
public final class Dimens {
    public static final int TAIL_INSET = R.dimen.tab_popup_tail_inset;
    public static final int TAIL_WIDTH = R.dimen.tab_popup_tail_width;
    public static final int cornerRadius = R.dimen.sheet_corner_radius;
    public static final int dialogWidthFraction = R.dimen.view_menu_width_fraction;
}
