package res;

/**
 * The dimensions that this code reads under these names.
 */
public final class Dimens {
    public static final int actionIconPadding = R.dimen.action_icon_padding;
    public static final int cornerRadius = R.dimen.sheet_corner_radius;
    public static final int markerSize = R.dimen.seek_bar_marker_size;
    public static final int widthRatio = R.dimen.sort_menu_width_ratio;
}
