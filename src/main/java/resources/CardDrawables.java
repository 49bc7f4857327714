package resources;

/**
 * The drawables that this code reads under these names.
 */
public final class CardDrawables {
    public static final int downloadComplete = R.drawable.ic_download_complete;
    public static final int downloadCompleteIcon = R.drawable.prism_ic_done;
    public static final int downloadErrorIcon = R.drawable.prism_ic_download_complete_error;
    public static final int downloadFailed = R.drawable.prism_ic_download_complete_error;
    public static final int downloadInProgress = R.drawable.prism_ic_download_download;
    public static final int downloadingIcon = R.drawable.prism_ic_download_download;
    public static final int thumbnailErrorBackground = R.drawable.thumbnail_error_background;
    public static final int thumbnailFallback = R.drawable.thumbnail_placeholder;
}
