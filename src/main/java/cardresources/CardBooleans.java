package cardresources;

/**
 * The booleans that this code reads under these names.
 */
public final class CardBooleans {
    public static final int isTablet = R.bool.isTablet;
}
