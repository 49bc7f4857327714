package com.evtetec.cuento.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.evtetec.ui.widgets.toolbar.ScrimListenableCollapsingToolbarLayout;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed access to the views of {@code R.layout.entity_layout_view}.
 */
public final class EntityLayoutViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final MaterialCardView headerCardView;

    @NonNull
    public final ErrorView errorStateLayout;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ViewStub castButton;

    @NonNull
    public final ViewStub castMiniControllerViewStub;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ProgressBar entityProgressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ScrimListenableCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final SearchView searchView;

    private EntityLayoutViewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator, @NonNull ViewPager2 viewPager, @NonNull MaterialCardView headerCardView, @NonNull ErrorView errorStateLayout, @NonNull ImageButton settingsButton, @NonNull ImageView logoImageView, @NonNull ViewStub castButton, @NonNull ViewStub castMiniControllerViewStub, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ProgressBar entityProgressBar, @NonNull TabLayout tabLayout, @NonNull ScrimListenableCollapsingToolbarLayout collapsingToolbar, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.viewPager = viewPager;
        this.headerCardView = headerCardView;
        this.errorStateLayout = errorStateLayout;
        this.settingsButton = settingsButton;
        this.logoImageView = logoImageView;
        this.castButton = castButton;
        this.castMiniControllerViewStub = castMiniControllerViewStub;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.entityProgressBar = entityProgressBar;
        this.tabLayout = tabLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntityLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntityLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.entity_layout_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntityLayoutViewBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(view, id);
            if (coordinator == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.header_card_view;
            MaterialCardView headerCardView = ViewBindings.findChildViewById(view, id);
            if (headerCardView == null) {
                break missingId;
            }
            id = R.id.error_state_layout;
            ErrorView errorStateLayout = ViewBindings.findChildViewById(view, id);
            if (errorStateLayout == null) {
                break missingId;
            }
            id = R.id.settings_button;
            ImageButton settingsButton = ViewBindings.findChildViewById(view, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.logo_image_view;
            ImageView logoImageView = ViewBindings.findChildViewById(view, id);
            if (logoImageView == null) {
                break missingId;
            }
            id = R.id.cast_button;
            ViewStub castButton = ViewBindings.findChildViewById(view, id);
            if (castButton == null) {
                break missingId;
            }
            id = R.id.cast_mini_controller_view_stub;
            ViewStub castMiniControllerViewStub = ViewBindings.findChildViewById(view, id);
            if (castMiniControllerViewStub == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(view, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.entity_progress_bar;
            ProgressBar entityProgressBar = ViewBindings.findChildViewById(view, id);
            if (entityProgressBar == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            ScrimListenableCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) {
                break missingId;
            }
            return new EntityLayoutViewBinding((CoordinatorLayout) view, appBarLayout, coordinator, viewPager, headerCardView, errorStateLayout, settingsButton, logoImageView, castButton, castMiniControllerViewStub, toolbar, toolbarTitle, entityProgressBar, tabLayout, collapsingToolbar, searchView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
