package res;

/**
 * The plurals that this code reads under these names.
 */
public final class PluralsResources {
    public static final int viewMorePhotos = R.plurals.view_more_photos;
}
