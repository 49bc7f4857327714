package searchresources;

/**
 * The strings that this code reads under these names.
 */
public final class SearchStrings {
    public static final int clearIconDescription = R.string.clear_search;
    public static final int searchIconDescription = R.string.search_icon_description;
    public static final int searchPlaceholder = R.string.search_placeholder;
}
