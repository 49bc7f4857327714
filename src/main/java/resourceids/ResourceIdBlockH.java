package resourceids;

/**
 * The strings that this code reads under these names.
 */
public final class ResourceIdBlockH {
    public static final int sort_dialog_title = R.string.sort_dialog_title;
    public static final int sortDatePublishedAscending = R.string.sort_date_published_ascending;
    public static final int sortDatePublishedDescending = R.string.sort_date_published_descending;
}
