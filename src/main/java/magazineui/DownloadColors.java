package magazineui;

/**
 * The colours that this code reads under these names.
 */
public final class DownloadColors {
    public static final int ERROR = R.color.download_error;
    public static final int NORMAL = R.color.download_normal;
}
