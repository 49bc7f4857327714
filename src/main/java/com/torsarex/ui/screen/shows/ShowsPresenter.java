/*
 * Loads a paged list of shows, filtered by the category on the current path when there is one.
 * When showFeatured is set, a successful list response also starts three parallel requests whose
 * results become hero banner, just added and featured carousels placed ahead of the shows. The
 * presenter also likes or unlikes the category filter and reports screen and Live TV analytics.
 * Requests run through rxHelper's background-to-main transformer, so results are delivered back on
 * the main thread before the list is updated.
 */
package com.torsarex.ui.screen.shows;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.PropType;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.feed.FeedBodyResponse;
import com.torsarex.api.model.feed.FeedResponse;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.feed.FeedModel;
import com.torsarex.model.ShowCarouselModel;
import com.torsarex.model.ShowModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.CoordinatorWithInfiniteGridViewPresenter;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.adapter.ShowsAdapter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.ui.view.nav.Likeable;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.NetworkUtil;
import com.torsarex.util.RxHelper;
import com.torsarex.util.ViewUtil;

import flow.path.Path;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

@Layout(R.layout.screen_shows)
@CacheViewState(category = true)
public class ShowsPresenter extends CoordinatorWithInfiniteGridViewPresenter<Shows, ShowModel> implements Likeable {

    /**
     * Stays null if there is no view or the path carries no category; the category query parameter
     * is then null and the request is not filtered.
     */
    private CategoryModel categoryFilter;
    protected AppPreferences appPreferences;
    private RxHelper rxHelper;

    /**
     * Selects the carousel path in onLoadSuccess, turns on full-width rows in the span lookup, and
     * is passed to ShowsAdapter.
     */
    private final boolean showFeatured;

    public ShowsPresenter(ModelViewFactory viewFactory,
                          TorsaRexService torsaRexService,
                          NavigationPresenter navPresenter,
                          TorsaRexAnalytics analytics,
                          AppPreferences appPreferences,
                          RxHelper rxHelper,
                          boolean showFeatured) {
        super(viewFactory, torsaRexService, navPresenter, analytics);
        this.appPreferences = appPreferences;
        this.rxHelper = rxHelper;
        this.showFeatured = showFeatured;
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        // The category is read first so the filter is set before the base class's onLoad runs.
        loadCategory();
        super.onLoad(savedInstanceState);
    }

    private void loadCategory() {
        // Without a view there is no context to read the path from, so any earlier filter is kept.
        if (getView() == null) {
            return;
        }

        Context context = getView().getContext();
        // The cast assumes the current path is a TorsaRexPath; any other Path type throws
        // ClassCastException.
        TorsaRexPath path = (TorsaRexPath) Path.get(context);

        if (path != null) {
            categoryFilter = path.getCategory();
        }
    }

    @Override
    public Boolean toggleLiked() {
        // LikeUtil decides the new state and builds the network call; the call is only queued, so
        // the returned state comes from LikeUtil rather than from a server reply.
        LikeUtil.LikedCategory likedCategory = LikeUtil.onToggle(categoryFilter, torsaRexService, appPreferences);
        NetworkManager.getInstance().enqueueNetworkCall(likedCategory.call, ViewUtil.patchPrefsCallback);
        return likedCategory.liked;
    }

    @Override
    public Boolean getLikeStatus() {
        // The status is read from local preferences, and categoryFilter must be set for this to
        // work.
        return appPreferences.hasCategory(categoryFilter.getId());
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.SHOWS_LIST;
    }

    @Override
    protected Map<String, String> getAnalyticsMetadata() {
        return new AdobeScreenContentBuilder().setLevelOneVar("shows landing").buildMetadata("shows landing");
    }

    @Nullable
    private String getCategoryQueryParameter() {
        if (categoryFilter != null) {
            return categoryFilter.getId();
        } else {
            return null;
        }
    }

    @Override
    protected Single<Response<FeedBodyResponse>> listContent(String paginationId) {
        // load shows from network
        return torsaRexService.getShows("all", paginationId, getCategoryQueryParameter())
                .compose(rxHelper.backgroundToMainSingle());
    }

    @Override
    protected ModelAdapter<ShowModel> getModelAdapter() {
        return new ShowsAdapter(viewFactory, getOnClickListener(), showFeatured);
    }

    @Override
    protected void onLoadSuccess(Response<FeedBodyResponse> response) {
        // With showFeatured set, an unsuccessful response takes neither branch, so neither
        // loadItems nor onLoadError is called here.
        if (!showFeatured) {
            super.onLoadSuccess(response);
        } else if (response.isSuccessful()) {
            // The page's own shows are mapped up front; these come after the carousels in the
            // final list.
            final List<ShowModel> showModels = getShowsFromFeed(response.body().getResults());

            final Single<Response<FeedBodyResponse>> allFeatured = torsaRexService.getShows("featured", null, null);

            // Zip waits for all three requests and combines them only if each one succeeds; if any
            // request errors, onLoadError runs and this page's items are not loaded.
            add(Single.zip(
                    torsaRexService.getShows("new", null, null),
                    allFeatured,
                    torsaRexService.getShows("herobanner", null, null),
                    (newResponse, featuredResponse, heroBannerResponse) -> {
                        // Order is hero banner, then just added, then featured. Example: all three
                        // bodies present and 10 shows in the page give 13 models, with the
                        // carousels at positions 0 to 2. If one body or its results are null, that
                        // carousel is skipped and a show moves into the full-width range.
                        final List<Object> models = new ArrayList<>();

                        if (heroBannerResponse.body() != null
                                && heroBannerResponse.body().getResults() != null) {
                            final List<ShowModel> heroBannerShows = getShowsFromFeed(heroBannerResponse.body().getResults());
                            models.add(new ShowCarouselModel(heroBannerShows, 0, 0));
                        }

                        if (newResponse.body() != null
                                && newResponse.body().getResults() != null) {
                            final List<ShowModel> newShows = getShowsFromFeed(newResponse.body().getResults());
                            models.add(new ShowCarouselModel(newShows, R.string.just_added, 0));
                        }

                        if (featuredResponse.body() != null
                                && featuredResponse.body().getResults() != null) {
                            final List<ShowModel> featuredShows = getShowsFromFeed(featuredResponse.body().getResults());
                            models.add(new ShowCarouselModel(featuredShows, R.string.featured, R.string.all_shows));
                        }

                        models.addAll(showModels);

                        // One cached flag is derived from the status codes of all four responses
                        // and passed on to loadItems with the models.
                        final boolean cached = NetworkUtil.isCached(
                                response.code(),
                                heroBannerResponse.code(),
                                newResponse.code(),
                                featuredResponse.code());

                        return new Pair<>(models, cached);
                    })
                    .compose(rxHelper.backgroundToMainSingle())
                    .subscribe(pair -> loadItems((List) pair.first, pair.second, paginationId), this::onLoadError));
        }
    }

    /**
     * A null list gives an empty list. Entries that are no show throw ClassCastException.
     * blockingGet is synchronous because the source is an in-memory list.
     */
    private List<ShowModel> getShowsFromFeed(List<FeedResponse> feedModels) {
        return feedModels != null ?
                Observable.fromIterable(feedModels)
                        .map(feedModel -> (ShowModel) feedResponseMapper.fromResponse(FeedModel.Companion.map(feedModel)))
                        .toList()
                        .blockingGet()
                : new ArrayList<>();
    }

    @Override
    protected GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Without featured content every item takes one column; with it, positions 0, 1
                // and 2 take getGridColumns, which is 2 in Shows, and so fill a whole row whether
                // or not a carousel is there.
                if (!showFeatured) {
                    return 1;
                } else if (position <= 2) { // span first 3 items to width of grid
                    return getView().getGridColumns();
                } else {
                    return 1;
                }
            }
        };
    }

    public void onLiveTvClicked() {
        // The TOP_NAV event is recorded with target "Live TV" before navigating away.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(PropType.TARGET.toString(), "Live TV");
        analytics.trackEvent(AnalyticsEvent.TOP_NAV, dataMap);

        navPresenter.goToLiveScreen();
    }

    @Override
    protected ModelViewType getViewType() {
        return null;
    }
}
