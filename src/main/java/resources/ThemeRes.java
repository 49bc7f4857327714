package resources;

/**
 * The resources that this code reads under these names: the filter menu's window background
 * (MviDialogFragment sets its theme resource as the window's background drawable).
 */
public final class ThemeRes {
    public static final int filterMenu = R.drawable.filter_menu_background;
}
