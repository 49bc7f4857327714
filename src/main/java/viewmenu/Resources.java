package viewmenu;

/**
 * The drawables that this code reads under these names.
 */
public final class Resources {
    public static final int divider = R.drawable.divider;
}
