package res;

/**
 * The styles and themes that this code reads under these names.
 */
public final class Styles {
    public static final int sortMenuTheme = R.style.SortMenuTheme;
}
