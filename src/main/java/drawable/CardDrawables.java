package drawable;

/**
 * The drawables that this code reads under these names.
 */
public final class CardDrawables {
    public static final int followAdd = R.drawable.ic_plus;
    public static final int followChecked = R.drawable.ic_check;
    public static final int image = R.drawable.ic_image;
    public static final int photo = R.drawable.ic_photo;
    public static final int photoGallery = R.drawable.ic_photo_gallery;
    public static final int video = R.drawable.ic_video;
}
