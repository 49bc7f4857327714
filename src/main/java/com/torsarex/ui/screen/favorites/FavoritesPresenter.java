package com.torsarex.ui.screen.favorites;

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

/**
 * Pages through the content the signed-in user liked. Guests get the sign-in message instead.
 */
@Layout(R.layout.screen_favorites)
public class FavoritesPresenter extends InfiniteGridViewPresenter<Favorites> {

    private AppPreferences prefs;

    public FavoritesPresenter(ModelViewFactory viewFactory, UserRepository userRepository,
                              NavigationPresenter navPresenter, TorsaRexAnalytics analytics,
                              AppPreferences prefs, FeedResponseMapper feedResponseMapper) {
        super(viewFactory, userRepository, navPresenter, analytics, feedResponseMapper);
        this.prefs = prefs;
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.FAVORITES;
    }

    @Override
    protected boolean shouldExecuteCall() {
        return prefs.isLoggedIn();
    }

    @Override
    protected List<CommonContentModel> onSuccessResponseCallback(List<CommonContentModel> models) {
        if (getView() != null) {
            if (models.isEmpty() && getView().hasNoContent()) {
                getView().setNoFavoritesVisible();
            } else {
                getView().setNoFavoritesGone();
            }
        }
        return models;
    }

    @Override
    protected void onNoCallMade() {
        if (getView() != null) {
            getView().setFavoritesGuestState();
        }
    }

    @Override
    protected void onForbidden() {
        if (getView() != null) {
            getView().setFavoritesGuestState();
        }
    }

    @Override
    protected void listContent(String contentUrl, TorsaRexCallback<FeedBodyModel> callback) {
        userRepository.fetchUserContentLiked(contentUrl, callback);
    }

    @Override
    protected ModelViewType getViewType() {
        return null;
    }

    @Override
    protected Map<String, String> getAnalyticsMetadata() {
        return new AdobeScreenContentBuilder()
                .setLevelOneVar("settings")
                .setLevelTwoVar("favorites")
                .buildMetadata("settings:favorites");
    }

    @Override
    public CommonContentAdapter getModelAdapter() {
        return new CommonCardAdapter(getOnClickListener());
    }
}
