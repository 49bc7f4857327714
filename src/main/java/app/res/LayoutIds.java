package app.res;

/**
 * The layouts that this code reads under these names.
 */
public final class LayoutIds {
    public static final int content_main = R.layout.content_main;
    public static final int list_item = R.layout.list_item;
    public static final int loading = R.layout.loading;
    public static final int articleView = R.layout.article_view;
}
