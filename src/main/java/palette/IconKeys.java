package palette;

/**
 * The drawables that this code reads under these names.
 */
public final class IconKeys {
    public static final int ic_bookmark = R.drawable.ic_bookmark;
    public static final int ic_bookmarked = R.drawable.ic_bookmarked;
}
