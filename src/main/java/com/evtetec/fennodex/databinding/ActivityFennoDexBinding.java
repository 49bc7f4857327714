package com.evtetec.fennodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.fennodex.R;
import com.evtetec.fennodex.view.FennoDexRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed access to the views of {@code R.layout.activity_fenno_dex}, the issue reader's screen.
 */
public final class ActivityFennoDexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FennoDexRecyclerView recyclerView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    private ActivityFennoDexBinding(@NonNull ConstraintLayout rootView, @NonNull FennoDexRecyclerView recyclerView, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFennoDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFennoDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fenno_dex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFennoDexBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.recycler_view;
            FennoDexRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            MaterialTextView toolbarTitle = ViewBindings.findChildViewById(view, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) {
                break missingId;
            }
            return new ActivityFennoDexBinding((ConstraintLayout) view, recyclerView, appBar, toolbar, toolbarTitle, progressIndicator);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
