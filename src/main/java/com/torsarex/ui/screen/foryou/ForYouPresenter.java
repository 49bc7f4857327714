/*
 * Presenter for the ForYou view. It takes all feed behaviour from CategoryFeedViewPresenter and
 * fixes only which feed is loaded, the one for Action.all. Its two overrides must stay in step:
 * fetchFeed requests Action.all, and getFeedType reports that same constant's name.
 */
package com.torsarex.ui.screen.foryou;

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
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.Map;

@Layout(R.layout.screen_foryou)
@CacheViewState(category = true)
public class ForYouPresenter extends CategoryFeedViewPresenter<ForYou> {

    /**
     * Forwards every dependency unchanged to the base class, keeping the base constructor's
     * parameter order.
     */
    public ForYouPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository,
                           UserRepository userRepository, NavigationPresenter navPresenter, AppPreferences prefs,
                           TorsaRexAnalytics analytics, FeedResponseMapper feedResponseMapper) {
        super(viewFactory, feedRepository, userRepository, navPresenter, prefs, analytics, feedResponseMapper);
    }

    @Override
    protected void fetchFeed(Map<String, String> feedParams, TorsaRexCallback<FeedBodyModel> callback) {
        // The params and callback pass straight through, so results reach the caller through the
        // callback it supplied.
        feedRepository.fetchFeedByAction(Action.all, feedParams, callback);
    }

    @Override
    protected String getFeedType() {
        // Enum name() returns the constant's declared name, so the reported type always matches
        // the action that fetchFeed requests.
        return Action.all.name();
    }
}
