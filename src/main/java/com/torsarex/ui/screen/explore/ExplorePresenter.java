/*
 * Drives the Explore grid. It loads the category list through the service and renders each entry
 * with the explore-category view type. The entries go into a GridLayoutManager, which takes its
 * span count from the attached view. Clicking a category maps the response to a model and records
 * an explore-topic analytics event. It then hides the navigation close button and opens the
 * filtered feed for that category.
 */
package com.torsarex.ui.screen.explore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.model.application.CategoryResponse;
import com.torsarex.flow.Layout;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.mortar.GridHeaderViewPresenter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;

import retrofit2.Call;

@Layout(R.layout.screen_explore)
public class ExplorePresenter extends GridHeaderViewPresenter<Explore, CategoryResponse> {

    public ExplorePresenter(ModelViewFactory viewFactory, TorsaRexService torsaRexService, NavigationPresenter navPresenter, TorsaRexAnalytics torsaRexAnalytics) {
        super(viewFactory, torsaRexService, navPresenter, torsaRexAnalytics);
    }

    @Override
    protected AnalyticsScreen getScreenType() {
        return AnalyticsScreen.EXPLORE;
    }

    @Override
    protected ModelViewType getViewType() {
        return ModelViewType.EXPLORE_LIST_CATEGORY;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Needs an attached view, because both the context and the starting span count come from
        // it. Explore's column rule therefore sets the initial grid.
        return new GridLayoutManager(getView().getContext(), getView().getGridColumns());
    }

    /**
     * Explore calls this when the configuration changes. It does nothing when no view is attached.
     * The cast relies on the layout manager being the GridLayoutManager built by
     * createLayoutManager.
     */
    public void updateGridColumns() {
        if (getView() != null) {
            ((GridLayoutManager) getLayoutManager()).setSpanCount(getView().getGridColumns());
        }
    }

    @Override
    protected Call<List<CategoryResponse>> listContent() {
        return torsaRexService.getCategories();
    }

    @Override
    protected ModelOnClickListener<CategoryResponse> getOnClickListener() {
        return new ModelOnClickListener<CategoryResponse>() {
            @Override
            public void onClicked(CategoryResponse response) {
                // Maps the response once, so the same model is used for the analytics event and
                // for navigation.
                CategoryModel model = CategoryModel.Companion.map(response);
                analytics.trackEvent(AnalyticsEvent.EXPLORE_TOPIC, model, null);
                navPresenter.hideCloseButton();
                navPresenter.goToFilteredFeedScreen(model);
            }
        };
    }
}
