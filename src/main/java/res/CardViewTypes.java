package res;

/**
 * The drawables that this code reads under these names.
 */
public final class CardViewTypes {
    public static final int bookmark = R.drawable.ic_bookmark;
    public static final int bookmarked = R.drawable.ic_bookmarked;
    public static final int download = R.drawable.ic_download;
    public static final int downloadComplete = R.drawable.ic_download_complete;
    public static final int downloadError = R.drawable.prism_ic_download_complete_error;
    public static final int downloadInProgress = R.drawable.prism_ic_download_download;
    public static final int galleryPlaceholder = R.drawable.image_placeholder;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int imageCreditIcon = R.drawable.ic_photo;
    public static final int videoCreditIcon = R.drawable.ic_video;
}
