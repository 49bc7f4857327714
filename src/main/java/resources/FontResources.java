package resources;

/**
 * The fonts that this code reads under these names.
 */
public final class FontResources {
    public static final int roboto = R.font.roboto;
    public static final int robotoBlack = R.font.roboto_black;
    public static final int robotoBold = R.font.roboto_bold;
    public static final int robotoMedium = R.font.roboto_medium;
    public static final int robotoRegular = R.font.roboto_regular;
}
