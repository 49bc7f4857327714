package gallery;

/**
 * The layouts that this code reads under these names.
 */
public final class GalleryLayouts {
    public static final int gridImage = R.layout.grid_image_gallery_item;
    public static final int image = R.layout.image_gallery_item;
}
