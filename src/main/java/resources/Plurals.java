package resources;

/**
 * The plurals that this code reads under these names.
 */
public final class Plurals {
    public static final int photoCount = R.plurals.library_photo_count;
}
