/*
 * Shows one series as a grid card with a cover image, title, age, a liked heart, a line counting
 * seasons and episodes, and a horizontal carousel of the first season's episodes. The constructor
 * binds views, receives injected services and sets up a horizontal layout manager. bind fills the
 * views from a ShowModel, stores that model, and sizes the carousel container once layout has
 * measured it. The click handlers read the stored model, so they act only after a bind that found
 * at least one season.
 */
package com.torsarex.ui.view.show;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindFloat;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.torsarex.R;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.EpisodeModel;
import com.torsarex.api.model.feed.Action;
import com.torsarex.model.ShowModel;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.adapter.CommonAdapter;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.DateTimeUtil;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ViewUtil;

import javax.inject.Inject;

public class SeasonGridHolder extends CommonContentModelViewHolder<ShowModel> {

    @BindFloat(R.dimen.season_carousel_aspect_ratio)
    float carouselAspectRatio;

    @BindDimen(R.dimen.season_carousel_margin)
    int seasonCarouselMargin;

    @BindView(R.id.show_image)
    OverlayImageView showImage;

    @BindView(R.id.season_name)
    TextView seasonName;

    @BindView(R.id.season_number)
    TextView seasonNumber;

    @BindView(R.id.age_textview)
    TextView age;

    @BindView(R.id.heart_icon)
    AppCompatImageView heartIcon;

    @BindView(R.id.episode_recycler)
    RecyclerView episodeRecycler;

    @BindView(R.id.scroll_view_container)
    View scrollViewContainer;

    @BindString(R.string.label_seasons_and_episodes)
    String seasonsAndEpisodesLabel;

    @Inject
    NavigationPresenter navigationPresenter;

    @Inject
    AppPreferences appPreferences;

    @Inject
    TorsaRexService torsaRexService;

    /**
     * Set only by a bind that passes its guard, and read by every click handler.
     */
    private ModelViewFactory factory;
    private ModelOnClickListener listener;
    private ShowModel model;
    private CommonAdapter<EpisodeModel> adapter;

    public static class Builder extends ModelViewHolder.Builder<ShowModel> {
        @Override
        public ModelViewHolder<ShowModel> build(ModelViewFactory modelViewFactory, View itemView, ViewGroup parent, boolean ignoreGradient, ModelOnClickListener modelOnClickListener) {
            return new SeasonGridHolder(itemView, modelViewFactory, modelOnClickListener);
        }
    }

    public SeasonGridHolder(View itemView, ModelViewFactory factory, ModelOnClickListener modelOnClickListener) {
        super(itemView, modelOnClickListener, false);
        this.factory = factory;
        this.listener = modelOnClickListener;
        // Views and resources must be bound before the recycler is configured below, since
        // episodeRecycler is one of the bound views.
        ButterKnife.bind(this, itemView);

        ((RootComponent) DaggerService.getDaggerComponent(itemView.getContext())).inject(SeasonGridHolder.this);

        episodeRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        episodeRecycler.setAdapter(adapter);

        // Renders episodes with the carousel view type; bind gives it the episode list and then
        // attaches it to the recycler.
        adapter = new CommonAdapter<>(factory, modelOnClickListener, ModelViewType.SEASON_GRID_CAROUSEL, false);
    }

    @Override
    protected void bind(ShowModel showModel) {
        // A null model, or a null or empty seasons list, returns without touching any view, and
        // model keeps its earlier value.
        if (showModel == null || showModel.seasons == null || showModel.seasons.size() <= 0) {
            return;
        }

        this.model = showModel;

        // The heart is tinted, then switched to its activated state when the show is liked for the
        // watch action.
        heartIcon.setImageDrawable(ViewUtil.tintDrawable(itemView.getContext(), heartIcon.getDrawable(), R.color.heart_icon_color));
        heartIcon.setActivated(LikeUtil.isLiked(showModel, Action.watch));

        // getQuantityString picks the plural form by the count and also formats that count into
        // it, e.g. 3 episodes and 1 season; the label then takes the season text first and the
        // episode text second.
        String seasonEpisodeQuantity = itemView.getContext().getResources().getQuantityString(R.plurals.episodes, showModel.episodes, showModel.episodes);
        String seasonNumberQuantity = itemView.getContext().getResources().getQuantityString(R.plurals.seasons, showModel.seasonCount, showModel.seasonCount);
        seasonNumber.setText(String.format(seasonsAndEpisodesLabel, seasonNumberQuantity, seasonEpisodeQuantity));

        seasonName.setText(showModel.getTitle());
        // An unpublished show makes the age slot invisible rather than gone, so it still takes up
        // space, and its old text is cleared.
        if (showModel.isShowPublished()) {
            age.setVisibility(View.VISIBLE);
            age.setText(DateTimeUtil.elapsedTime(showModel.getPublished(), itemView.getContext()));
        } else {
            age.setVisibility(View.INVISIBLE);
            age.setText("");
        }

        showImage.setImage(showModel.assets.getImages().get(0));

        // Only the first season's episodes feed the carousel.
        adapter.setItems(showModel.seasons.get(0).episodes);
        // The adapter is attached here, after it has been given its items.
        episodeRecycler.setAdapter(adapter);

        // Fit the carousel height to the container's aspect ratio, or stretch it above the bottom section
        ViewUtil.doOnGlobalLayout(scrollViewContainer, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A width-to-height ratio below the carousel ratio means the container is taller
                // than needed. In that case height becomes (width - 2 * margin) / ratio and the
                // ABOVE rule is dropped: width 1080, margin 16 and ratio 1.5 give (1080 - 32) /
                // 1.5 = 698 after truncation. Otherwise the container fills its parent above the
                // bottom section. A zero height gives an infinite or NaN ratio, which fails the
                // test and takes the fill branch.
                float containerRatio = (float) scrollViewContainer.getWidth() / (float) scrollViewContainer.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollViewContainer.getLayoutParams();
                if (containerRatio < carouselAspectRatio) {
                    params.height = (int) ((scrollViewContainer.getWidth() - ((float) seasonCarouselMargin * 2)) / carouselAspectRatio);
                    params.removeRule(RelativeLayout.ABOVE);
                } else {
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.addRule(RelativeLayout.ABOVE, R.id.season_bottom_section);
                }
                // The params are set again so the changed height and rule take effect on the next
                // layout.
                scrollViewContainer.setLayoutParams(params);
            }
        });
    }

    @OnClick(R.id.show_all)
    @Optional
    public void onShowAll2(View layout) {
        if (model != null) {
            navigationPresenter.goToShowScreen(model);
        }
    }

    @Override
    protected Action getAction() {
        return Action.watch;
    }

    @OnClick({R.id.show_image})
    public void onShow(View layout) {
        if (model != null) {
            listener.onClicked(model);
        }
    }

    @OnClick({R.id.show_all_icon})
    public void onShowAll(View layout) {
        if (model != null) {
            navigationPresenter.goToShowScreen(model);
        }
    }

}
