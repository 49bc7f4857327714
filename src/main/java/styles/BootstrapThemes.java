package styles;

/**
 * The styles and themes that this code reads under these names.
 */
public final class BootstrapThemes {
    public static final int themeWithAction = R.style.BootstrapTheme_WithAction;
    public static final int themeWithoutAction = R.style.BootstrapTheme_WithoutAction;
}
