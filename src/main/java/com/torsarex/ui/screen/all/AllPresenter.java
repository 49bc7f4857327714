package com.torsarex.ui.screen.all;

import android.content.Context;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.model.FeedBodyModel;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.FeedModel;
import com.torsarex.mortar.CategoryFeedViewPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import java.util.Map;

import retrofit2.Call;

@Layout(R.layout.screen_all)
public class AllPresenter extends CategoryFeedViewPresenter<All> {

    public AllPresenter(Context context, ModelViewFactory viewFactory, TorsaRexService torsaRexService,
                      BaseNavigationPresenter navigation, AppPreferences appPreferences,
                      TorsaRexAnalytics analytics) {
        super(context, viewFactory, torsaRexService, navigation, appPreferences, analytics);
    }

    /**
     * Both the country and the module map come from the base presenter and are passed to the
     * general getFeed endpoint unchanged.
     */
    @Override
    protected Call<FeedBodyModel> getCall(String country, Map<String, String> modules) {
        return torsaRexService.getFeed(country, modules);
    }

    /**
     * The feed type string is the enum constant's name, so renaming FeedModel.Action.all changes
     * the value sent here.
     */
    @Override
    protected String getFeedType() {
        return FeedModel.Action.all.name();
    }
}
