package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.widget.error.ErrorView;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.pinwheel.v2.PinwheelItemView;
import com.evtetec.ui.widgets.toolbar.ScrimListenableCollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed access to the views of {@code R.layout.activity_entity}.
 */
public final class ActivityEntityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView entitySortText;

    @NonNull
    public final TextView entityFilterText;

    @NonNull
    public final RecyclerView entityRecyclerView;

    @NonNull
    public final PinwheelItemView entityLeadCardView;

    @NonNull
    public final TextView entityToolBarTitle;

    @NonNull
    public final ErrorView entityErrorView;

    @NonNull
    public final TextView entityFilterSortErrorView;

    @NonNull
    public final ProgressBar entityLoadingHero;

    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final ProgressBar entityPagingProgressBar;

    @NonNull
    public final TabLayout entityTabLayout;

    @NonNull
    public final TextView sortLabel;

    @NonNull
    public final ScrimListenableCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final View entityDivider;

    private ActivityEntityBinding(@NonNull LinearLayout rootView, @NonNull TextView entitySortText, @NonNull TextView entityFilterText, @NonNull RecyclerView entityRecyclerView, @NonNull PinwheelItemView entityLeadCardView, @NonNull TextView entityToolBarTitle, @NonNull ErrorView entityErrorView, @NonNull TextView entityFilterSortErrorView, @NonNull ProgressBar entityLoadingHero, @NonNull LoadingLayoutBinding loadingLayout, @NonNull ProgressBar entityPagingProgressBar, @NonNull TabLayout entityTabLayout, @NonNull TextView sortLabel, @NonNull ScrimListenableCollapsingToolbarLayout collapsingToolbar, @NonNull View entityDivider) {
        this.rootView = rootView;
        this.entitySortText = entitySortText;
        this.entityFilterText = entityFilterText;
        this.entityRecyclerView = entityRecyclerView;
        this.entityLeadCardView = entityLeadCardView;
        this.entityToolBarTitle = entityToolBarTitle;
        this.entityErrorView = entityErrorView;
        this.entityFilterSortErrorView = entityFilterSortErrorView;
        this.entityLoadingHero = entityLoadingHero;
        this.loadingLayout = loadingLayout;
        this.entityPagingProgressBar = entityPagingProgressBar;
        this.entityTabLayout = entityTabLayout;
        this.sortLabel = sortLabel;
        this.collapsingToolbar = collapsingToolbar;
        this.entityDivider = entityDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_entity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntityBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.entity_sort_text;
            TextView entitySortText = ViewBindings.findChildViewById(view, id);
            if (entitySortText == null) {
                break missingId;
            }
            id = R.id.entity_filter_text;
            TextView entityFilterText = ViewBindings.findChildViewById(view, id);
            if (entityFilterText == null) {
                break missingId;
            }
            id = R.id.entity_recycler_view;
            RecyclerView entityRecyclerView = ViewBindings.findChildViewById(view, id);
            if (entityRecyclerView == null) {
                break missingId;
            }
            id = R.id.entity_lead_card_view;
            PinwheelItemView entityLeadCardView = ViewBindings.findChildViewById(view, id);
            if (entityLeadCardView == null) {
                break missingId;
            }
            id = R.id.entity_tool_bar_title;
            TextView entityToolBarTitle = ViewBindings.findChildViewById(view, id);
            if (entityToolBarTitle == null) {
                break missingId;
            }
            id = R.id.entity_error_view;
            ErrorView entityErrorView = ViewBindings.findChildViewById(view, id);
            if (entityErrorView == null) {
                break missingId;
            }
            id = R.id.entity_filter_sort_error_view;
            TextView entityFilterSortErrorView = ViewBindings.findChildViewById(view, id);
            if (entityFilterSortErrorView == null) {
                break missingId;
            }
            id = R.id.entity_loading_hero;
            ProgressBar entityLoadingHero = ViewBindings.findChildViewById(view, id);
            if (entityLoadingHero == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            View loadingLayoutView = ViewBindings.findChildViewById(view, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(loadingLayoutView);
            id = R.id.entity_paging_progress_bar;
            ProgressBar entityPagingProgressBar = ViewBindings.findChildViewById(view, id);
            if (entityPagingProgressBar == null) {
                break missingId;
            }
            id = R.id.entity_tab_layout;
            TabLayout entityTabLayout = ViewBindings.findChildViewById(view, id);
            if (entityTabLayout == null) {
                break missingId;
            }
            id = R.id.sort_label;
            TextView sortLabel = ViewBindings.findChildViewById(view, id);
            if (sortLabel == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            ScrimListenableCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.entity_divider;
            View entityDivider = ViewBindings.findChildViewById(view, id);
            if (entityDivider == null) {
                break missingId;
            }
            return new ActivityEntityBinding((LinearLayout) view, entitySortText, entityFilterText, entityRecyclerView, entityLeadCardView, entityToolBarTitle, entityErrorView, entityFilterSortErrorView, entityLoadingHero, loadingLayout, entityPagingProgressBar, entityTabLayout, sortLabel, collapsingToolbar, entityDivider);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
