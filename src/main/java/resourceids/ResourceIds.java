package resourceids;

/**
 * The strings that this code reads under these names.
 */
public final class ResourceIds {
    public static final int titleWithYear = R.string.title_with_year;
}
