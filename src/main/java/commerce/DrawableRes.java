package commerce;

/**
 * The drawables that this code reads under these names.
 */
public final class DrawableRes {
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int tileIconSelected = R.drawable.tile_icon_selected;
    public static final int tileIconUnselected = R.drawable.tile_icon_unselected;
}
