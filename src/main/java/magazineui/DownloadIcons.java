package magazineui;

/**
 * The drawables that this code reads under these names.
 */
public final class DownloadIcons {
    public static final int COMPLETE = R.drawable.ic_download_complete;
    public static final int DOWNLOAD = R.drawable.ic_download;
    public static final int ERROR = R.drawable.prism_ic_download_complete_error;
    public static final int IN_PROGRESS = R.drawable.prism_ic_download_download;
}
