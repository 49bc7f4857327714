package resources;

/**
 * The fonts that this code reads under these names.
 */
public final class Fonts {
    public static final int iconFont = R.font.icon_font_espn;
}
