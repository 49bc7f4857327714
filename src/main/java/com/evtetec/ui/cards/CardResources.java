package com.evtetec.ui.cards;

/**
 * The drawables that this code reads under these names.
 */
public final class CardResources {
    public static final int card_fallback_image = R.drawable.card_fallback_image;
    public static final int icon_camera = R.drawable.icon_camera;
    public static final int icon_gallery_feed = R.drawable.icon_gallery_feed;
    public static final int icon_photo_feed = R.drawable.icon_photo_feed;
    public static final int icon_play = R.drawable.icon_play;
}
