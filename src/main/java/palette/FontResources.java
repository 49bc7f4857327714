package palette;

/**
 * The fonts that this code reads under these names.
 */
public final class FontResources {
    public static final int bold = R.font.roboto_bold;
    public static final int medium = R.font.roboto_medium;
    public static final int regular = R.font.roboto_regular;
    public static final int semiBold = R.font.roboto_semibold;
    public static final int light = R.font.roboto_light;
    public static final int display = R.font.squada_one;
}
