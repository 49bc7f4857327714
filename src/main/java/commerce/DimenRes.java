package commerce;

/**
 * The dimensions that this code reads under these names.
 */
public final class DimenRes {
    public static final int bullet_spacing = R.dimen.bullet_spacing;
    public static final int textHorizontalMargin = R.dimen.text_horizontal_margin;
}
