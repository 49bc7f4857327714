package filters;

/**
 * The strings that this code reads under these names.
 */
public final class FilterTypes {
    public static final int ALL = R.string.library_filter_all;
    public static final int ARTICLE = R.string.library_filter_articles;
    public static final int ISSUE = R.string.library_filter_issues;
    public static final int PHOTO = R.string.library_filter_photos;
    public static final int VIDEO = R.string.library_filter_videos;
    public static final int downloaded = R.string.library_sort_downloaded;
    public static final int newestFirst = R.string.library_sort_newest_first;
    public static final int oldestFirst = R.string.library_sort_oldest_first;
    public static final int recentlySaved = R.string.library_sort_recently_saved;
    public static final int recentlyViewed = R.string.library_sort_recently_viewed;
}
