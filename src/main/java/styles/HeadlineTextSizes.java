package styles;

/**
 * The styles and themes that this code reads under these names.
 */
public final class HeadlineTextSizes {
    public static final int bodyText = R.style.TextAppearance_Headline_BodyText;
}
