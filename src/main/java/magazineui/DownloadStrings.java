package magazineui;

/**
 * The strings that this code reads under these names.
 */
public final class DownloadStrings {
    public static final int DELETE = R.string.delete_download;
    public static final int DELETING = R.string.deleting;
    public static final int DOWNLOAD = R.string.download;
    public static final int RETRY = R.string.download_retry;
    public static final int STOP = R.string.stop_download;
}
