package resources;

/**
 * The styles and themes that this code reads under these names.
 */
public final class ThemeRes {
    public static final int filterMenu = R.style.FilterMenuTheme;
}
