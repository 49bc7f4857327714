/*
 * Presenter for the category grid. listContent supplies the call that fetches categories, and
 * getViewType picks the view kind for each one. A click logs an analytics event that records
 * whether the category is already among the stored preferences. Both dropping the view and saving
 * state push the current AppPreferences to the server as a queued patch call, so a single exit can
 * send the same preferences twice. Skip jumps straight to the notifications screen.
 */
package com.torsarex.ui.screen.notificationoptions;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.PropType;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.application.CategoryResponse;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.mortar.GridHeaderViewPresenter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.ViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@Layout(R.layout.screen_notificationoptions)
public class NotificationOptionsPresenter
        extends GridHeaderViewPresenter<NotificationOptions, CategoryResponse> {

    protected AppPreferences appPreferences;

    public NotificationOptionsPresenter(ModelViewFactory viewFactory,
                                        TorsaRexService torsaRexService,
                                        NavigationPresenter navPresenter,
                                        AppPreferences appPreferences,
                                        TorsaRexAnalytics analytics) {
        super(viewFactory, torsaRexService, navPresenter, analytics);
        this.appPreferences = appPreferences;
    }

    @Override protected ModelViewType getViewType() {
        return ModelViewType.PREFERENCE_LIST_CATEGORY;
    }

    @Override protected Call<List<CategoryResponse>> listContent() {
        return torsaRexService.getCategories();
    }

    @Override protected ModelOnClickListener<CategoryResponse> getOnClickListener() {
        return new ModelOnClickListener<CategoryResponse>() {
            @Override public void onClicked(CategoryResponse model) {
                Map<String, String> params = new HashMap<>();
                // String.valueOf on the boolean stores "true" or "false", which tells whether this
                // category id is already held in preferences at click time.
                params.put(PropType.TOPIC_LIKED.toString(),
                        String.valueOf(appPreferences.hasCategory(model.getId())));
                // The event carries the category mapped to a CategoryModel, plus the liked flag.
                analytics.trackEvent(AnalyticsEvent.YOUR_TOPIC, CategoryModel.Companion.map(model), params);
            }
        };
    }

    @Override protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.CATEGORY_FEED;
    }

    @Override public void dropView(NotificationOptions view) {
        super.dropView(view);
        // This runs on every detach, whether or not anything changed, so leaving the screen always
        // sends a patch.
        savePrefs();
    }

    @Override public void onSave(Bundle outState) {
        super.onSave(outState);
        // Also saving here covers state saves that happen while the view is still attached.
        savePrefs();
    }

    public void skip() {
        navPresenter.goToNotificationsScreen(3);
    }

    private void savePrefs() {
        // The preferences model is built now, so changes made after this call need another save
        // before they are sent.
        Call prefsChangeCall = torsaRexService
                .patchUserPreferences(appPreferences.createPreferencesModel());
        // The call is queued, not run on this thread, and ViewUtil.patchPrefsCallback handles the
        // response.
        NetworkManager.getInstance().enqueueNetworkCall(prefsChangeCall, ViewUtil.patchPrefsCallback);
    }
}
