package com.torsarex.ui.view.factory;

import com.torsarex.R;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.commoncard.CommonCardHolder;
import com.torsarex.ui.view.likes.LikesCategoryHolder;
import com.torsarex.ui.view.magazine.MagazineHolder;
import com.torsarex.ui.view.photo.PhotoHolder;
import com.torsarex.ui.view.search.SearchHintHolder;
import com.torsarex.ui.view.search.SearchHolder;

/**
 * Each constant ties a layout to the builder of its holder, an optional theme and a gradient
 * height. ModelViewFactory uses ordinals as view-type ints, so order matters.
 */
public enum ModelViewType {
    PHOTO_CAROUSEL(R.layout.item_photo_carousel, new PhotoHolder.Builder(),
            R.style.AppTheme_PhotoCarousel),
    /**
     * Shares the photo carousel layout and builder; only the theme differs.
     */
    MAGAZINE_CAROUSEL(R.layout.item_photo_carousel, new PhotoHolder.Builder(), R.style.AppTheme_MagazineCarousel),
    MAGAZINE_LIST_ISSUE(R.layout.item_magazine, new MagazineHolder.Builder()),
    SEARCH_LIST_HINT(R.layout.item_search_hint, new SearchHintHolder.Builder()),
    SEARCH_LIST_AUTOCOMPLETE(R.layout.item_search_autocomplete, new SearchHolder.Builder()),
    SMALL_CARD(R.layout.item_small_card, new CommonCardHolder.Builder()),
    PREFERENCE_LIST_CATEGORY(R.layout.item_preference_category, new LikesCategoryHolder.Builder());

    private int layout;
    private ModelViewHolder.Builder builder;
    private int themeId;
    private GradientHeight gradientHeight;

    ModelViewType(int layout, ModelViewHolder.Builder builder) {
        // -1 marks no theme, so the factory inflates with its plain inflater.
        this(layout, builder, -1, GradientHeight.NORMAL);
    }

    ModelViewType(int layout, ModelViewHolder.Builder builder, int themeId) {
        this(layout, builder, themeId, GradientHeight.NORMAL);
    }

    ModelViewType(int layout, ModelViewHolder.Builder builder, int themeId,
            GradientHeight gradientHeight) {
        this.layout = layout;
        this.builder = builder;
        this.themeId = themeId;
        this.gradientHeight = gradientHeight;
    }

    public ModelViewHolder.Builder getBuilder() {
        return builder;
    }

    public GradientHeight getGradientHeight() {
        return gradientHeight;
    }

    public int getLayout() {
        return layout;
    }

    public int getThemeId() {
        return themeId;
    }

    public enum GradientHeight {
        /**
         * Every constant above gets NORMAL, since none passes a height.
         */
        NORMAL, FIFTY_PERCENT
    }
}
