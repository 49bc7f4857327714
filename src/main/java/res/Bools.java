package res;

/**
 * The booleans that this code reads under these names.
 */
public final class Bools {
    public static final int isLandscape = R.bool.is_landscape;
}
