package palette;

/**
 * The strings that this code reads under these names.
 */
public final class StringKeys {
    public static final int bookmark_label = R.string.bookmark;
    public static final int bookmark_updating_label = R.string.bookmark_updating;
    public static final int bookmarked_label = R.string.bookmarked;
}
