package resources;

/**
 * The values that this code reads under these names.
 */
public final class Ids {
    public static final int noImage = 0;
}
