package app.resources;

/**
 * The layouts that this code reads under these names.
 */
public final class SortOptionItemLayout {
    public static final int sortOptionItem = R.layout.sort_option;
}
