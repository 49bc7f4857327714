/*
 * Lists each kind of row the list screens can show. For each it gives the layout to inflate, the
 * builder that turns the inflated view into a ModelViewHolder, an optional style and the height
 * rule for the holder's gradient. ModelViewFactory reads these values through the getters, and an
 * int view type maps back to a constant by ordinal, so the order of the constants is part of that
 * mapping: inserting or reordering one changes what every stored int means. Several constants
 * share a layout or a builder and differ only in their theme or holder.
 */
package com.torsarex.ui.view.factory;

import com.torsarex.R;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.commoncard.CommonCardHolder;
import com.torsarex.ui.view.episode.EpisodeNextHolder;
import com.torsarex.ui.view.episode.NewEpisodeTabletHolder;
import com.torsarex.ui.view.explore.ExploreCategoryHolder;
import com.torsarex.ui.view.likes.LikesCategoryHolder;
import com.torsarex.ui.view.live.LiveChannelHolder;
import com.torsarex.ui.view.magazine.MagazineHolder;
import com.torsarex.ui.view.photo.PhotoHolder;
import com.torsarex.ui.view.search.SearchHintHolder;
import com.torsarex.ui.view.search.SearchHolder;
import com.torsarex.ui.view.show.SeasonGridCarouselHolder;
import com.torsarex.ui.view.show.SeasonsCarouselHolder;
import com.torsarex.ui.view.show.ShowHeroHolder;
import com.torsarex.ui.view.show.ShowRelatedCarouselHolder;
import com.torsarex.ui.view.shows.ShowsCarouselHolder;
import com.torsarex.ui.view.shows.ShowsHolder;
import com.torsarex.ui.view.shows.ShowsSliderHolder;

public enum ModelViewType {
    /**
     * The two carousels share a layout and the PhotoHolder builder and differ only in style, which
     * the factory applies by wrapping the context in that theme.
     */
    PHOTO_CAROUSEL(R.layout.item_photo_carousel, new PhotoHolder.Builder(),
            R.style.AppTheme_PhotoCarousel),
    MAGAZINE_CAROUSEL(R.layout.item_photo_carousel, new PhotoHolder.Builder(), R.style.AppTheme_MagazineCarousel),
    /**
     * Constants without a style get themeId -1, which the factory treats as no theme, and
     * GradientHeight.NORMAL.
     */
    MAGAZINE_LIST_ISSUE(R.layout.item_magazine, new MagazineHolder.Builder()),
    SEARCH_LIST_HINT(R.layout.item_search_hint, new SearchHintHolder.Builder()),
    SEARCH_LIST_AUTOCOMPLETE(R.layout.item_search_autocomplete, new SearchHolder.Builder()),
    SMALL_CARD(R.layout.item_small_card, new CommonCardHolder.Builder()),
    PREFERENCE_LIST_CATEGORY(R.layout.item_preference_category, new LikesCategoryHolder.Builder()),
    /**
     * Explore's topic cell shows the same views as the topic to like.
     */
    EXPLORE_LIST_CATEGORY(R.layout.item_preference_category, new ExploreCategoryHolder.Builder()),
    LIVE_LIST_CHANNEL(R.layout.item_live_channel, new LiveChannelHolder.Builder()),
    SHOWS_SLIDER(R.layout.item_shows_slider, new ShowsSliderHolder.Builder()),
    SHOWS_CAROUSEL(R.layout.item_shows_carousel, new ShowsCarouselHolder.Builder()),
    SHOWS_LIST_SHOW(R.layout.item_show, new ShowsHolder.Builder()),
    SHOW_CONTENT_HERO(R.layout.item_show_hero, new ShowHeroHolder.Builder()),
    SHOW_CONTENT_NEXT_EPISODE(R.layout.item_episode_next, new EpisodeNextHolder.Builder()),
    SHOW_CONTENT_NEXT_EPISODE_TABLET(R.layout.item_new_episode_tablet, new NewEpisodeTabletHolder.Builder()),
    SHOW_EPISODE_CAROUSEL(R.layout.item_seasons_carousel, new SeasonsCarouselHolder.Builder()),
    /**
     * A show's related content is the row that ends a gallery, under its own title.
     */
    SHOW_RELATED_CAROUSEL(R.layout.item_gallery_related_carousel, new ShowRelatedCarouselHolder.Builder()),
    SEASON_GRID_CAROUSEL(R.layout.item_season_grid_episode, new SeasonGridCarouselHolder.Builder());

    /**
     * Set once by the constructors and only read afterwards; each builder instance is shared by
     * every holder of its type.
     */
    private int layout;
    private ModelViewHolder.Builder builder;
    private int themeId;
    private GradientHeight gradientHeight;

    /**
     * Two-argument form: no theme (-1) and a NORMAL gradient.
     */
    ModelViewType(int layout, ModelViewHolder.Builder builder) {
        this(layout, builder, -1, GradientHeight.NORMAL);
    }

    /**
     * Three-argument form with a style; the gradient stays NORMAL.
     */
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

    /**
     * The type whose ordinal a view type int is (the adapters' getItemViewType gives ordinals).
     */
    public static ModelViewType typeOf(int viewType) {
        // values() returns a new array on each call, so every lookup copies the constants, and an
        // int outside 0 to 17 throws ArrayIndexOutOfBoundsException.
        return values()[viewType];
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

    /**
     * A positive value is a style resource, and -1 means none.
     */
    public int getThemeId() {
        return themeId;
    }

    /**
     * The rule handed to each holder through setGradientHeightRule; what each value draws is
     * decided by the holder.
     */
    public enum GradientHeight {
        NORMAL, FIFTY_PERCENT
    }
}
