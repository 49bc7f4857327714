package res;

/**
 * The dimensions and styles and themes that this code reads under these names.
 */
public final class ThemeResources {
    public static final int bottomSheetTheme = R.style.BottomSheetTheme;
    public static final int cornerRadius = R.dimen.sheet_corner_radius;
}
