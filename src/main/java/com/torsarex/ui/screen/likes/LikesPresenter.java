/*
 * Presenter for the likes grid. It fetches the category list and keeps two versions of it: a
 * portrait list and a landscape copy with a null gap cell inserted. It swaps between them, with
 * matching span settings, whenever orientation changes. Tapping a category refreshes the next
 * button and logs whether that category is now liked. Saving sends the user's preferences to the
 * server. Next logs a skip when nothing is liked, advances the first-use stage and opens the
 * notifications screen.
 */
package com.torsarex.ui.screen.likes;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@Layout(R.layout.screen_likes)
public class LikesPresenter extends GridHeaderViewPresenter<Likes, CategoryResponse> {

    /**
     * Index of the null placeholder in the landscape list. The landscape span lookup gives this
     * position 1 span and every other position 2.
     */
    private static final int GAP_INDEX = 5;

    protected AppPreferences appPreferences;
    private List<CategoryResponse> landscapePayload;
    private List<CategoryResponse> portraitPayload;

    public LikesPresenter(ModelViewFactory viewFactory, TorsaRexService torsaRexService,
                          NavigationPresenter navPresenter, AppPreferences appPreferences,
                          TorsaRexAnalytics analytics) {
        super(viewFactory, torsaRexService, navPresenter, analytics);
        this.appPreferences = appPreferences;
    }

    @Override
    protected ModelViewType getViewType() {
        return ModelViewType.PREFERENCE_LIST_CATEGORY;
    }

    @Override
    protected Call<List<CategoryResponse>> listContent() {
        return torsaRexService.getCategories();
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        updateNextButton();
        updateOrientation();
    }

    public List<CategoryResponse> getItems() {
        // Both payloads stay null until the first successful fetch fills them.
        return ViewUtil.isPortrait(getView().getContext()) ? portraitPayload : landscapePayload;
    }

    public void updateOrientation() {
        // With no view attached nothing changes; onLoad calls this again once a view is loaded.
        if (getView() != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
            layoutManager.setSpanCount(getView().getGridColumns());
            if (ViewUtil.isPortrait(getView().getContext())) {
                // The default lookup gives each cell one span, so portrait shows 3 items per row.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
                getModelAdapter().setItems(portraitPayload);
            } else {
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With 10 columns, positions 0 to 4 fill the first row at 2 spans each.
                        // The gap at 5 takes 1 span and positions 6 to 9 take 8 more. Position 10
                        // needs 2 spans but only 1 is left, so it starts the next row.
                        return (position == GAP_INDEX) ? 1 : 2;
                    }
                });
                getModelAdapter().setItems(landscapePayload);
            }
        }
    }

    @Override
    protected List<CategoryResponse> onSuccessResponseCallback(List<CategoryResponse> categories) {
        portraitPayload = categories;
        // A copy, so inserting the gap leaves the portrait list untouched. For example, 12
        // categories give 13 landscape items, with the null at index 5 pushing the later ones back
        // by one.
        landscapePayload = new ArrayList<>(portraitPayload);
        landscapePayload.add(GAP_INDEX, null);
        // The returned list is the one that matches the current orientation.
        return ViewUtil.isPortrait(getView().getContext()) ? portraitPayload : landscapePayload;
    }

    @Override
    protected ModelOnClickListener<CategoryResponse> getOnClickListener() {
        return new ModelOnClickListener<CategoryResponse>() {
            @Override public void onClicked(CategoryResponse model) {
                // The label is refreshed because a tap can change the liked count.
                updateNextButton();

                Map<String, String> props = new HashMap<>();
                // The property holds hasCategory for the tapped id, as the string true or false.
                props.put(PropType.TOPIC_LIKED.toString(),
                        String.valueOf(appPreferences.hasCategory(model.getId())));
                analytics.trackEvent(AnalyticsEvent.TOPIC_LIKED, CategoryModel.Companion.map(model), props);
            }
        };
    }

    private void updateNextButton() {
        int likedCategoryCount = appPreferences.numLikedCategories();
        getView().updateNextButton(likedCategoryCount > 0);
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.LIKES;
    }

    @Override
    public void onSave(Bundle outState) {
        super.onSave(outState);
        // Update user preferences on server.
        Call patchUserPrefsCall = torsaRexService.patchUserPreferences(appPreferences.createPreferencesModel());
        // NetworkManager enqueues the call, and ViewUtil.patchPrefsCallback handles the reply.
        NetworkManager.getInstance().enqueueNetworkCall(patchUserPrefsCall,
                ViewUtil.patchPrefsCallback);
    }

    public void onNext() {
        if (appPreferences.numLikedCategories() == 0) {
            // The skip event is logged only when no category is liked; the stage change and
            // navigation happen either way.
            analytics.trackEvent(AnalyticsEvent.TOPIC_LIKE_SKIPPED, null);
        }
        // Set FUE stage and navigate to the notifications screen.
        appPreferences.setFueStage(AppPreferences.FueStage.ON_NOTIFICATIONS);
        navPresenter.goToNotificationsScreen(1);
    }
}
