package gallery;

/**
 * The drawables and view ids that this code reads under these names.
 */
public final class EndpointConfigurationRepository {
    public static final int gridPhotoId = R.id.grid_photo;
    public static final int photoId = R.id.photo;
    public static final int placeholderId = R.drawable.image_placeholder;
}
