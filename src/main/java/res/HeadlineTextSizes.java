package res;

/**
 * The styles and themes that this code reads under these names.
 */
public final class HeadlineTextSizes {
    public static final int title1 = R.style.TextAppearance_Headline_Title1;
    public static final int title2 = R.style.TextAppearance_Headline_Title2;
    public static final int title3 = R.style.TextAppearance_Headline_Title3;
    public static final int subHeadline = R.style.TextAppearance_Headline_SubHeadline;
}
