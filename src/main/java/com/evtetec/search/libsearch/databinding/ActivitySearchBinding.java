package com.evtetec.search.libsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed access to the views of {@code R.layout.activity_search}.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ViewStub castMiniControllerViewStub;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final ErrorView searchErrorView;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final ProgressBar searchPagingProgressBar;

    @NonNull
    public final TabLayout tabLayout;

    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull ViewStub castMiniControllerViewStub, @NonNull RecyclerView searchRecyclerView, @NonNull ErrorView searchErrorView, @NonNull FrameLayout loadingLayout, @NonNull ProgressBar searchPagingProgressBar, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.castMiniControllerViewStub = castMiniControllerViewStub;
        this.searchRecyclerView = searchRecyclerView;
        this.searchErrorView = searchErrorView;
        this.loadingLayout = loadingLayout;
        this.searchPagingProgressBar = searchPagingProgressBar;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.cast_mini_controller_view_stub;
            ViewStub castMiniControllerViewStub = ViewBindings.findChildViewById(view, id);
            if (castMiniControllerViewStub == null) {
                break missingId;
            }
            id = R.id.search_recycler_view;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(view, id);
            if (searchRecyclerView == null) {
                break missingId;
            }
            id = R.id.search_error_view;
            ErrorView searchErrorView = ViewBindings.findChildViewById(view, id);
            if (searchErrorView == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(view, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.search_paging_progress_bar;
            ProgressBar searchPagingProgressBar = ViewBindings.findChildViewById(view, id);
            if (searchPagingProgressBar == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new ActivitySearchBinding((LinearLayout) view, searchView, castMiniControllerViewStub, searchRecyclerView, searchErrorView, loadingLayout, searchPagingProgressBar, tabLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
