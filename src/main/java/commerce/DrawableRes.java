package commerce;

/**
 * The drawables that this code reads under these names.
 */
public final class DrawableRes {
    public static final int image_placeholder = R.drawable.image_placeholder;
}
