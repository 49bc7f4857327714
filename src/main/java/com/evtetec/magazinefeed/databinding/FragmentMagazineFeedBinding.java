package com.evtetec.magazinefeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed access to the views of {@code R.layout.fragment_magazine_feed}.
 */
public final class FragmentMagazineFeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ErrorView emptyState;

    @NonNull
    public final MagazineFeedRecyclerViewBinding magazineFeedRecyclerView;

    @NonNull
    public final MaterialCardView magazineLeadCardView;

    @NonNull
    public final ProgressBar magazineEmptyProgressBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    private FragmentMagazineFeedBinding(@NonNull LinearLayout rootView, @NonNull ErrorView emptyState, @NonNull MagazineFeedRecyclerViewBinding magazineFeedRecyclerView, @NonNull MaterialCardView magazineLeadCardView, @NonNull ProgressBar magazineEmptyProgressBar, @NonNull CollapsingToolbarLayout collapsingToolbar) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.magazineFeedRecyclerView = magazineFeedRecyclerView;
        this.magazineLeadCardView = magazineLeadCardView;
        this.magazineEmptyProgressBar = magazineEmptyProgressBar;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagazineFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagazineFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_magazine_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagazineFeedBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.empty_state;
            ErrorView emptyState = ViewBindings.findChildViewById(view, id);
            if (emptyState == null) {
                break missingId;
            }
            id = R.id.magazine_feed_recycler_view;
            View magazineFeedRecyclerViewView = ViewBindings.findChildViewById(view, id);
            if (magazineFeedRecyclerViewView == null) {
                break missingId;
            }
            MagazineFeedRecyclerViewBinding magazineFeedRecyclerView = MagazineFeedRecyclerViewBinding.bind(magazineFeedRecyclerViewView);
            id = R.id.magazine_lead_card_view;
            MaterialCardView magazineLeadCardView = ViewBindings.findChildViewById(view, id);
            if (magazineLeadCardView == null) {
                break missingId;
            }
            id = R.id.magazine_empty_progress_bar;
            ProgressBar magazineEmptyProgressBar = ViewBindings.findChildViewById(view, id);
            if (magazineEmptyProgressBar == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            return new FragmentMagazineFeedBinding((LinearLayout) view, emptyState, magazineFeedRecyclerView, magazineLeadCardView, magazineEmptyProgressBar, collapsingToolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
