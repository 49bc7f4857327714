package res;

/**
 * The view ids that this code reads under these names.
 */
public final class ViewIds {
    public static final int menu_bookmark = R.id.menu_bookmark;
    public static final int menu_download = R.id.menu_download;
    public static final int menu_share = R.id.menu_share;
}
