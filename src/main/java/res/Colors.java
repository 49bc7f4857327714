package res;

/**
 * The colours that this code reads under these names.
 */
public final class Colors {
    public static final int base = R.color.seek_bar_base;
    public static final int fade = R.color.seek_bar_fade;
    public static final int highlight = R.color.seek_bar_highlight;
    public static final int marker = R.color.seek_bar_marker;
}
