package app.resources;

/**
 * The styles and themes that this code reads under these names.
 */
public final class Styles {
    public static final int bottomSheetTheme = R.style.BottomSheetTheme;
}
