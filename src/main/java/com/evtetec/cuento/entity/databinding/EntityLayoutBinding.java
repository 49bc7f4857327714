package com.evtetec.cuento.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed access to the views of {@code R.layout.entity_layout}.
 */
public final class EntityLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout castButton;

    @NonNull
    public final ViewStub castMiniControllerViewStub;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ErrorView errorStateLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialCardView headerCardView;

    @NonNull
    public final ProgressBar entityProgressBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final SearchView searchView;

    private EntityLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView logoImageView, @NonNull ImageButton settingsButton, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout castButton, @NonNull ViewStub castMiniControllerViewStub, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull AppBarLayout appBarLayout, @NonNull ViewPager2 viewPager, @NonNull ErrorView errorStateLayout, @NonNull TabLayout tabLayout, @NonNull MaterialCardView headerCardView, @NonNull ProgressBar entityProgressBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.settingsButton = settingsButton;
        this.coordinatorLayout = coordinatorLayout;
        this.castButton = castButton;
        this.castMiniControllerViewStub = castMiniControllerViewStub;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.errorStateLayout = errorStateLayout;
        this.tabLayout = tabLayout;
        this.headerCardView = headerCardView;
        this.entityProgressBar = entityProgressBar;
        this.collapsingToolbar = collapsingToolbar;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.entity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntityLayoutBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.logo_image_view;
            ImageView logoImageView = ViewBindings.findChildViewById(view, id);
            if (logoImageView == null) {
                break missingId;
            }
            id = R.id.settings_button;
            ImageButton settingsButton = ViewBindings.findChildViewById(view, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.cast_button;
            FrameLayout castButton = ViewBindings.findChildViewById(view, id);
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
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.error_state_layout;
            ErrorView errorStateLayout = ViewBindings.findChildViewById(view, id);
            if (errorStateLayout == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.header_card_view;
            MaterialCardView headerCardView = ViewBindings.findChildViewById(view, id);
            if (headerCardView == null) {
                break missingId;
            }
            id = R.id.entity_progress_bar;
            ProgressBar entityProgressBar = ViewBindings.findChildViewById(view, id);
            if (entityProgressBar == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) {
                break missingId;
            }
            return new EntityLayoutBinding((CoordinatorLayout) view, logoImageView, settingsButton, coordinatorLayout, castButton, castMiniControllerViewStub, toolbar, toolbarTitle, appBarLayout, viewPager, errorStateLayout, tabLayout, headerCardView, entityProgressBar, collapsingToolbar, searchView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
