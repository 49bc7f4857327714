package resources;

/**
 * The drawables that this code reads under these names.
 */
public final class Drawables {
    public static final int back = R.drawable.ic_back;
    public static final int bookmark = R.drawable.ic_bookmark;
    public static final int bookmarked = R.drawable.ic_bookmarked;
    public static final int icArticle = R.drawable.ic_doc;
    public static final int icDownloadFailed = R.drawable.prism_ic_download_complete_error;
    public static final int icDownloaded = R.drawable.ic_download_complete;
    public static final int icDownloading = R.drawable.prism_ic_download_download;
    public static final int icGallery = R.drawable.ic_gallery;
    public static final int icPhoto = R.drawable.ic_photo;
    public static final int icVideo = R.drawable.ic_video;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int pause = R.drawable.ic_pause;
    public static final int photoPlaceholder = R.drawable.ic_placeholder_24dp;
    public static final int play = R.drawable.ic_play;
    public static final int quoteIcon = R.drawable.ic_quote;
    public static final int settings = R.drawable.ic_settings;
    public static final int share = R.drawable.ic_share;
    public static final int thumbnailBackground = R.drawable.thumbnail_background;
    public static final int thumbnailPlaceholder = R.drawable.thumbnail_placeholder;
    public static final int viewGalleryIcon = R.drawable.ic_gallery;
    public static final int viewPhotoIcon = R.drawable.ic_photo;
    public static final int watchNowIcon = R.drawable.ic_video;
}
