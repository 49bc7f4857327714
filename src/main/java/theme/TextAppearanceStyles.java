package theme;

/**
 * The styles and themes that this code reads under these names.
 */
public final class TextAppearanceStyles {
    public static final int t05 = R.style.cTA_Body_T05;
    public static final int t05Alternative = R.style.cTA_Body_T05_alternative;
    public static final int t05Bold = R.style.cTA_Body_T05_bold;
    public static final int t10 = R.style.cTA_Body_T10;
    public static final int t10Bold = R.style.cTA_Body_T10_bold;
    public static final int t15 = R.style.cTA_Body_T15;
    public static final int t20 = R.style.cTA_Body_T20;
    public static final int t30 = R.style.cTA_Heading_T30;
    public static final int t40 = R.style.cTA_Heading_T40;
    public static final int t50 = R.style.cTA_Heading_T50;
    public static final int t60 = R.style.cTA_Heading_T60;
    public static final int t70 = R.style.cTA_Heading_T70;
    public static final int t80 = R.style.cTA_Heading_T80;
    public static final int t90 = R.style.cTA_Heading_T90;
}
