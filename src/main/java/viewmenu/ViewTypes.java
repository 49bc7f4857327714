package viewmenu;

/**
 * The layouts that this code reads under these names.
 */
public final class ViewTypes {
    public static final int group = R.layout.view_option_group;
    public static final int option = R.layout.view_option_check_box;
}
