package resources;

/**
 * The booleans that this code reads under these names.
 */
public final class BooleanResources {
    public static final int isTablet = R.bool.isTablet;
}
