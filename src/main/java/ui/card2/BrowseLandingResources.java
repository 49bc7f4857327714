package ui.card2;

/**
 * The view ids and values that this code reads under these names.
 */
public final class BrowseLandingResources {
    public static final int searchCloseButton = androidx.appcompat.R.id.search_close_btn;
    public static final int searchText = androidx.appcompat.R.id.search_src_text;
    public static final int searchToolbar = R.id.search_toolbar;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarId = R.id.toolbar;
}
