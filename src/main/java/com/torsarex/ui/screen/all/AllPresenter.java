package com.torsarex.ui.screen.all;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.model.feed.Action;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.mortar.CategoryFeedViewPresenter;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.Map;

@Layout(R.layout.screen_all)
public class AllPresenter extends CategoryFeedViewPresenter<All> {

    public AllPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository,
                      UserRepository userRepository, NavigationPresenter navigation,
                      AppPreferences appPreferences, TorsaRexAnalytics analytics,
                      FeedResponseMapper feedResponseMapper) {
        super(viewFactory, feedRepository, userRepository, navigation, appPreferences, analytics, feedResponseMapper);
    }

    /**
     * The query map comes from the base presenter and is passed to the general feed endpoint
     * unchanged.
     */
    @Override
    protected void fetchFeed(Map<String, String> query, TorsaRexCallback<FeedBodyModel> callback) {
        feedRepository.fetchFeedByAction(Action.all, query, callback);
    }

    /**
     * The feed type string is the enum constant's name, so renaming Action.all changes the value
     * sent here.
     */
    @Override
    protected String getFeedType() {
        return Action.all.name();
    }
}
