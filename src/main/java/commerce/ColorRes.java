package commerce;

/**
 * The colours that this code reads under these names.
 */
public final class ColorRes {
    public static final int link_color = R.color.link_color;
    public static final int toggleTabText = R.color.toggle_tab_text;
}
