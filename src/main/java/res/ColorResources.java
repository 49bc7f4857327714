package res;

/**
 * The theme attributes that this code reads under these names.
 */
public final class ColorResources {
    public static final int backgroundColor = R.attr.backgroundColor;
}
