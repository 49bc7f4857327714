package res;

/**
 * The plurals that this code reads under these names.
 */
public final class FormatStringIds {
    public static final int imageCount = R.plurals.image_count;
    public static final int meteredRemaining = R.plurals.banner_remaining_items;
}
