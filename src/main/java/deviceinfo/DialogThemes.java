package deviceinfo;

/**
 * The styles and themes that this code reads under these names.
 */
public final class DialogThemes {
    public static final int defaultDialogTheme = R.style.DefaultDialogTheme;
}
