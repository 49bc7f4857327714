package res;

/**
 * The colours that this code reads under these names.
 */
public final class ColorRes {
    public static final int toggleTabText = R.color.toggle_tab_text;
}
