/*
 * Presents the Watch category feed by plugging the watch action into the shared category-feed
 * presenter. Fetching, the feed-type name and adapter lookup all use that action. Every
 * constructor argument goes to CategoryFeedViewPresenter unchanged. The layout and category
 * view-state caching are declared through the annotations.
 */
package com.torsarex.ui.screen.watch;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.model.feed.Action;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.CategoryFeedViewPresenter;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.adapter.WatchAdapter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.Map;

@Layout(R.layout.screen_watch)
@CacheViewState(category = true)
public class WatchPresenter extends CategoryFeedViewPresenter<Watch> {

    public WatchPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository, UserRepository userRepository,
                          NavigationPresenter navPresenter, AppPreferences appPreferences, TorsaRexAnalytics analytics,
                          FeedResponseMapper feedResponseMapper) {

        super(viewFactory, feedRepository, userRepository, navPresenter, appPreferences, analytics, feedResponseMapper);
    }

    @Override
    protected void fetchFeed(Map<String, String> categoryMap, TorsaRexCallback<FeedBodyModel> callback) {
        // Sends the watch action with categoryMap and callback passed through untouched, so
        // results and errors arrive only through that callback.
        feedRepository.fetchFeedByAction(Action.watch, categoryMap, callback);
    }

    @Override
    protected String getFeedType() {
        // Uses the enum constant's name, so it matches the action sent in fetchFeed, and renaming
        // the constant changes this string.
        return Action.watch.name();
    }

    @Override
    protected CommonContentAdapter getContentAdapter() {
        // Looks up the adapter in the navigation presenter's cache, keyed by this class and
        // getRecyclerViewKey(). The supplier builds a WatchAdapter and reads the promo setting
        // when it runs. The cast requires whatever is stored under that key to be a
        // CommonContentAdapter.
        return (CommonContentAdapter) navPresenter.getAdaptersCache().getAdapter(
                WatchPresenter.class,
                getRecyclerViewKey(),
                () -> new WatchAdapter(getOnClickListener(), appPreferences.isPromoEnabled())
        );
    }

}
