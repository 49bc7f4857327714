package drawables;

/**
 * The drawables that this code reads under these names.
 */
public final class DefaultDrawables {
    public static final int placeHolder = R.drawable.ic_placeholder_24dp;
}
