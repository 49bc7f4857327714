package res;

/**
 * The theme attributes that this code reads under these names.
 */
public final class Attrs {
    public static final int backgroundColor = R.attr.backgroundColor;
}
