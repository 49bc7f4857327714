package library.resources;

/**
 * The drawables that this code reads under these names.
 */
public final class OverflowIcons {
    public static final int downloadIcon = R.drawable.ic_download;
    public static final int downloadedIcon = R.drawable.ic_download_complete;
    public static final int downloadingIcon = R.drawable.prism_ic_download_download;
    public static final int errorIcon = R.drawable.prism_ic_download_complete_error;
}
