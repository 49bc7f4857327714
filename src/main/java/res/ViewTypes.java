package res;

/**
 * The layouts that this code reads under these names.
 */
public final class ViewTypes {
    public static final int actionButtonItem = R.layout.library_action_button_item;
    public static final int checkableItem = R.layout.library_checkable_item;
    public static final int enabledItem = R.layout.library_enabled_item;
    public static final int libraryParentItem = R.layout.library_parent_item;
    public static final int linearList = R.layout.content_linear_list;
}
