package res;

/**
 * The plurals that this code reads under these names.
 */
public final class PluralStrings {
    public static final int downloads = R.plurals.library_downloads;
    public static final int favorites = R.plurals.library_favorites;
}
