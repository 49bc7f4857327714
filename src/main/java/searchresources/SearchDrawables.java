package searchresources;

/**
 * The drawables that this code reads under these names.
 */
public final class SearchDrawables {
    public static final int searchIcon = R.drawable.ic_search;
}
