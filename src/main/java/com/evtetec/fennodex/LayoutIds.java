package com.evtetec.fennodex;

/**
 * The layouts that this code reads under these names.
 */
public final class LayoutIds {
    public static final int check_box_layout = R.layout.check_box_layout;
    public static final int image_text_layout = R.layout.image_text_layout;
    public static final int image_text_switch_layout = R.layout.image_text_switch_layout;
    public static final int photoPage = R.layout.fennodex_photo_page;
    public static final int tableOfContentsItem = R.layout.fennodex_table_of_contents_item;
    public static final int verticalPage = R.layout.fennodex_vertical_page;
}
