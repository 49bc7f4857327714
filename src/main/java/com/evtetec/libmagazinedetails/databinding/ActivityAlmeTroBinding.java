package com.evtetec.libmagazinedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.pinwheel.widget.PinwheelCustomView;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Typed access to the views of {@code R.layout.activity_alme_tro}.
 */
public final class ActivityAlmeTroBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView almeTroRecyclerView;

    @NonNull
    public final ErrorView errorStateLayout;

    @NonNull
    public final PinwheelCustomView magazineLeadCardView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final View roundedCorners;

    private ActivityAlmeTroBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView almeTroRecyclerView, @NonNull ErrorView errorStateLayout, @NonNull PinwheelCustomView magazineLeadCardView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View roundedCorners) {
        this.rootView = rootView;
        this.almeTroRecyclerView = almeTroRecyclerView;
        this.errorStateLayout = errorStateLayout;
        this.magazineLeadCardView = magazineLeadCardView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.roundedCorners = roundedCorners;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlmeTroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlmeTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_alme_tro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlmeTroBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.alme_tro_recycler_view;
            RecyclerView almeTroRecyclerView = ViewBindings.findChildViewById(view, id);
            if (almeTroRecyclerView == null) {
                break missingId;
            }
            id = R.id.error_state_layout;
            ErrorView errorStateLayout = ViewBindings.findChildViewById(view, id);
            if (errorStateLayout == null) {
                break missingId;
            }
            id = R.id.magazine_lead_card_view;
            PinwheelCustomView magazineLeadCardView = ViewBindings.findChildViewById(view, id);
            if (magazineLeadCardView == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.rounded_corners;
            View roundedCorners = ViewBindings.findChildViewById(view, id);
            if (roundedCorners == null) {
                break missingId;
            }
            return new ActivityAlmeTroBinding((CoordinatorLayout) view, almeTroRecyclerView, errorStateLayout, magazineLeadCardView, appBar, collapsingToolbar, roundedCorners);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
