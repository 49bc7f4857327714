/*
 * Drives the history screen as an infinite grid presenter. It loads pages of content history from
 * UserRepository, decides when the empty or guest panels show, and supplies analytics screen data.
 * Requests are allowed only while AppPreferences reports a logged-in user, and onNoCallMade and
 * onForbidden both switch the view to its guest state. Each successful page passes through
 * onSuccessResponseCallback, which updates the empty panel and returns the models unchanged.
 */
package com.torsarex.ui.screen.history;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.mortar.InfiniteGridViewPresenter;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.adapter.CommonCardAdapter;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;
import java.util.Map;

@Layout(R.layout.screen_history)
public class HistoryPresenter extends InfiniteGridViewPresenter<History> {

    private AppPreferences prefs;

    public HistoryPresenter(ModelViewFactory viewFactory, UserRepository userRepository,
                            NavigationPresenter navPresenter, TorsaRexAnalytics analytics,
                            AppPreferences prefs, FeedResponseMapper feedResponseMapper) {
        super(viewFactory, userRepository, navPresenter, analytics, feedResponseMapper);
        this.prefs = prefs;
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.HISTORY;
    }

    @Override
    protected boolean shouldExecuteCall() {
        return prefs.isLoggedIn();
    }

    @Override
    protected List<CommonContentModel> onSuccessResponseCallback(List<CommonContentModel> models) {
        // The view may be detached when a response arrives, so each update first checks that it is
        // still there.
        if (getView() != null) {
            // The empty panel appears only when this page is empty and the adapter holds nothing
            // yet. Example: a first page of 0 items with no content shows it, while a page of 0
            // arriving after 20 shown items hides it.
            if (models.isEmpty() && getView().hasNoContent()) {
                getView().setNoHistoryVisible();
            } else {
                getView().setnoHistoryGone();
            }
        }
        return models;
    }

    @Override
    protected void onNoCallMade() {
        if (getView() != null) {
            getView().setHistoryGuestState();
        }
    }

    @Override
    protected void onForbidden() {
        if (getView() != null) {
            getView().setHistoryGuestState();
        }
    }

    @Override
    protected void listContent(String contentUrl, TorsaRexCallback<FeedBodyModel> callback) {
        // Delegates the fetch to UserRepository with the content URL from the base class; the
        // callback receives the FeedBodyModel response.
        userRepository.fetchUserContentHistory(false, contentUrl, callback);
    }

    @Override
    protected ModelViewType getViewType() {
        return null;
    }

    @Override
    protected Map<String, String> getAnalyticsMetadata() {
        // Analytics metadata files the screen under settings with history as the second level,
        // keyed as settings:history.
        return new AdobeScreenContentBuilder()
                .setLevelOneVar("settings")
                .setLevelTwoVar("history")
                .buildMetadata("settings:history");
    }

    @Override
    public CommonContentAdapter getModelAdapter() {
        // Each call builds a new CommonCardAdapter wired to the base class's click listener.
        return new CommonCardAdapter(getOnClickListener());
    }
}
