package resources;

/**
 * The drawables that this code reads under these names.
 */
public final class DrawableIds {
    public static final int bullet = R.drawable.bullet;
}
