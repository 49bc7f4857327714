package palette;

/**
 * The strings that this code reads under these names.
 */
public final class StringIds {
    public static final int OFFLINE_ERROR_BODY = R.string.offline_error_body;
    public static final int OFFLINE_ERROR_TITLE = R.string.offline_error_title;
    public static final int OFFLINE_ERROR_VIEW_DOWNLOADS = R.string.offline_error_view_downloads;
}
