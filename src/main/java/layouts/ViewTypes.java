package layouts;

/**
 * The layouts that this code reads under these names.
 */
public final class ViewTypes {
    public static final int CHECK_ITEM_ID = R.layout.check_item;
}
