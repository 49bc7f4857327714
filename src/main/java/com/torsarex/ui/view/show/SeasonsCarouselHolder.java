/*
 * Builds one horizontal episode carousel per season of a show inside a vertical container. Each
 * bind clears the container and rebuilds it, so rows do not pile up across binds. Every carousel
 * receives a title, a copy of the season's episodes, the shared click listener and a deferred
 * analytics event. On tablets, its show-all control opens a screen with those episodes and the
 * same event.
 */
package com.torsarex.ui.view.show;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.SeasonModel;
import com.torsarex.model.ShowModel;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.ui.view.scroll.HorizontalScroll;

import java.util.ArrayList;

import javax.inject.Inject;

public class SeasonsCarouselHolder extends ModelViewHolder<ShowModel> {

    @BindView(R.id.seasons_container)
    LinearLayout seasonsContainer;

    @BindView(R.id.header)
    LinearLayout header;

    @BindString(R.string.season_label)
    String seasonLabel;

    @Inject
    TorsaRexAnalytics analytics;

    @Inject
    NavigationPresenter navigationPresenter;

    private ModelViewFactory viewFactory;
    private ModelOnClickListener onClickListener;

    public static class Builder extends ModelViewHolder.Builder<ShowModel> {
        @Override
        public ModelViewHolder<ShowModel> build(ModelViewFactory modelViewFactory, View itemView, ViewGroup parent, boolean ignoreGradient, ModelOnClickListener modelOnClickListener) {
            return new SeasonsCarouselHolder(itemView, modelOnClickListener, modelViewFactory);
        }
    }

    public SeasonsCarouselHolder(View itemView, ModelOnClickListener onClickListener, ModelViewFactory viewFactory) {
        super(itemView, onClickListener);
        this.onClickListener = onClickListener;
        this.viewFactory = viewFactory;
        // Views must be bound and services injected here, before any bind uses analytics or
        // navigationPresenter.
        ButterKnife.bind(this, itemView);

        ((RootComponent) DaggerService.getDaggerComponent(itemView.getContext())).inject(SeasonsCarouselHolder.this);
    }

    @Override
    protected void bind(ShowModel showModel) {

        // Each bind starts from an empty container and a visible header, since an earlier bind may
        // have hidden the header for a bundle.
        seasonsContainer.removeAllViews();
        header.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // seasons must be non-null. An empty list leaves the container empty and the header
        // visible, even for a bundle, because the bundle check runs inside the loop.
        for (SeasonModel seasonModel : showModel.seasons) {
            HorizontalScroll carousel = (HorizontalScroll) inflater.inflate(R.layout.view_horizontal_scroll, seasonsContainer, false);

            if (showModel.isBundle()) {
                header.setVisibility(View.GONE);
            }
            // The label is filled with the season number. Only normal shows put it on the carousel
            // as its title, but it is always passed along as the data title.
            String seasonTitle = String.format(seasonLabel, seasonModel.number);
            if (showModel.isNormal()) {
                carousel.setTitle(seasonTitle);
            }

            // Each season gets its own event, so the tracked screen carries that season.
            DelayedScreenTrackable screenEvent = generateSeasonScreenEvent(seasonModel);
            // new ArrayList copies the episode references, so the carousel holds a list of its
            // own.
            carousel.setFeedModelData(navigationPresenter,
                    seasonTitle,
                    new ArrayList<>(seasonModel.getEpisodes()),
                    onClickListener,
                    screenEvent);

            // The lambda captures this iteration's title and season, so each carousel opens its
            // own season's episodes.
            if (navigationPresenter.isTablet()) {
                // hook up show all to open the show all screen with this season's episodes
                carousel.setShowAllListener(view -> navigationPresenter.goToShowAllScreen(seasonTitle, new ArrayList<>(seasonModel.getEpisodes()), screenEvent));
            }

            seasonsContainer.addView(carousel);
        }
    }

    /**
     * Nothing is tracked until trackScreen is called; that call sends the season show-all screen
     * with this season and a null third argument.
     */
    private DelayedScreenTrackable generateSeasonScreenEvent(SeasonModel season) {
        return new DelayedScreenTrackable() {
            @Override
            public void trackScreen() {
                analytics.trackScreen(AnalyticsScreen.SEASON_SHOW_ALL, season, null);
            }
        };
    }
}
