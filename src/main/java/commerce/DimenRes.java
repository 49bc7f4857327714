package commerce;

/**
 * The dimensions that this code reads under these names.
 */
public final class DimenRes {
    public static final int bullet_spacing = R.dimen.bullet_spacing;
    public static final int textHorizontalMargin = R.dimen.text_horizontal_margin;
    public static final int groupItemSpacing = R.dimen.group_item_spacing;
    public static final int tileStrokeWidth = R.dimen.tile_stroke_width;
    public static final int tileStrokeWidthSelected = R.dimen.tile_stroke_width_selected;
}
