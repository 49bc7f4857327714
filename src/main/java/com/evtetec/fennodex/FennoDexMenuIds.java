package com.evtetec.fennodex;

/**
 * The view ids that this code reads under these names.
 */
public final class FennoDexMenuIds {
    public static final int app_bar = R.id.app_bar;
    public static final int badge = R.id.badge;
    public static final int bookmark = R.id.bookmark;
    public static final int bradaRoSwitch = R.id.brada_ro_switch;
    public static final int check_box = R.id.check_box;
    public static final int displayCutoutsSwitch = R.id.display_cutouts_switch;
    public static final int divider = R.id.divider;
    public static final int download = R.id.download;
    public static final int footer_layout = R.id.footer_layout;
    public static final int frame_container = R.id.frame_container;
    public static final int frame_image = R.id.frame_image;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int label = R.id.label;
    public static final int menu_button = R.id.menu_button;
    public static final int progress_indicator = R.id.progress_indicator;
    public static final int readerMode = R.id.reader_mode;
    public static final int recycler_view = R.id.recycler_view;
    public static final int separator = R.id.separator;
    public static final int share = R.id.share;
    public static final int title = R.id.title;
    public static final int toggle = R.id.toggle;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int verticalReader = R.id.vertical_reader;
}
