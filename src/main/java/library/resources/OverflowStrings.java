package library.resources;

/**
 * The strings that this code reads under these names.
 */
public final class OverflowStrings {
    public static final int addBookmarkText = R.string.add_bookmark;
    public static final int removeBookmarkText = R.string.remove_bookmark;
    public static final int downloadText = R.string.download;
    public static final int downloadedText = R.string.downloaded;
    public static final int downloadingText = R.string.downloading;
    public static final int retryText = R.string.download_retry;
}
