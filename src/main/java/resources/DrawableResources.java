package resources;

/**
 * The drawables that this code reads under these names.
 */
public final class DrawableResources {
    public static final int divider = R.drawable.divider;
}
