package gallery;

/**
 * The drawables that this code reads under these names: the placeholders a photo shows while it
 * loads (in the pager and in the grid) and the one it shows when it fails.
 */
public final class EndpointConfigurationRepository {
    public static final int gridPhotoId = R.drawable.image_placeholder;
    public static final int photoId = R.drawable.image_placeholder;
    public static final int placeholderId = R.drawable.image_placeholder;
}
