package tabs;

/**
 * The strings that this code reads under these names.
 */
public final class EntityStrings {
    public static final int filter = R.string.filter;
    public static final int filterCount = R.string.filters_count;
    public static final int loadError = R.string.entity_load_error;
    public static final int noResults = R.string.prinotia_empty_filters_title;
    public static final int pagingError = R.string.entity_paging_error;
    public static final int sortTitle = R.string.sort;
    public static final int sortedBy = R.string.sorted_by;
    public static final int tabLayoutLabel = R.string.entity_tabs;
}
