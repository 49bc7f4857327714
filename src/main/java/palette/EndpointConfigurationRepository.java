package palette;

/**
 * The drawables that this code reads under these names.
 */
public final class EndpointConfigurationRepository {
    public static final int downloadCompleteIcon = R.drawable.prism_ic_done;
    public static final int downloadFailedIcon = R.drawable.prism_ic_download_complete_error;
    public static final int downloadingIcon = R.drawable.prism_ic_download_download;
    public static final int thumbnailPlaceholder = R.drawable.ic_thumbnail_placeholder;
}
