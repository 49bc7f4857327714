package res;

/**
 * The drawables that this code reads under these names.
 */
public final class DrawableResources {
    public static final int thumbnailBackground = R.drawable.thumbnail_background;
    public static final int thumbnailPlaceholder = R.drawable.thumbnail_placeholder;
    public static final int divider = R.drawable.divider;
}
