package theme;

/**
 * The colours that this code reads under these names.
 */
public final class ColorAttrs {
    public static final int highlight = R.color.highlight;
}
