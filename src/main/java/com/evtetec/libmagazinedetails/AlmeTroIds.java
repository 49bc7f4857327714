package com.evtetec.libmagazinedetails;

/**
 * The view ids that this code reads under these names.
 */
public final class AlmeTroIds {
    public static final int actionBar = R.id.action_bar;
    public static final int actionButton = R.id.action_button;
    public static final int appBar = R.id.app_bar;
    public static final int collapsingToolbar = R.id.collapsing_toolbar;
    public static final int divider = R.id.divider;
    public static final int errorView = R.id.error_view;
    public static final int extraView = R.id.extra_view;
    public static final int imageView = R.id.image_view;
    public static final int loadingView = R.id.loading_view;
    public static final int messageText = R.id.message_text;
    public static final int recyclerView = R.id.recycler_view;
    public static final int shareMenuItem = R.id.share_menu_item;
    public static final int titleText = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
}
