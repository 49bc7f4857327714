package ui.card2;

/**
 * The menus that this code reads under these names.
 */
public final class LayoutResources {
    public static final int menu = R.menu.entity;
    public static final int searchMenu = R.menu.search;
}
