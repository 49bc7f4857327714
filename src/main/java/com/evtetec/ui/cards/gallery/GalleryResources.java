package com.evtetec.ui.cards.gallery;

/**
 * The drawables that this code reads under these names.
 */
public final class GalleryResources {
    public static final int gallery_card_indicator = R.drawable.gallery_card_indicator;
    public static final int icon_arrow_forward = R.drawable.icon_arrow_forward;
}
