package com.evtetec.garrazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.fragment_garrazo}.
 */
public final class FragmentGarrazoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout onlineContainer;

    @NonNull
    public final FrameLayout offlineContainer;

    @NonNull
    public final MaterialButton downloadsButton;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvCompleted;

    @NonNull
    public final LinearLayout featureBar;

    private FragmentGarrazoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TextView tvTitle, @NonNull ProgressBar progressBar, @NonNull FrameLayout onlineContainer, @NonNull FrameLayout offlineContainer, @NonNull MaterialButton downloadsButton, @NonNull LinearLayout topBar, @NonNull View divider, @NonNull TextView tvCompleted, @NonNull LinearLayout featureBar) {
        this.rootView = rootView;
        this.container = container;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.onlineContainer = onlineContainer;
        this.offlineContainer = offlineContainer;
        this.downloadsButton = downloadsButton;
        this.topBar = topBar;
        this.divider = divider;
        this.tvCompleted = tvCompleted;
        this.featureBar = featureBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGarrazoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGarrazoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_garrazo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGarrazoBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.online_container;
            FrameLayout onlineContainer = ViewBindings.findChildViewById(view, id);
            if (onlineContainer == null) {
                break missingId;
            }
            id = R.id.offline_container;
            FrameLayout offlineContainer = ViewBindings.findChildViewById(view, id);
            if (offlineContainer == null) {
                break missingId;
            }
            id = R.id.downloads_button;
            MaterialButton downloadsButton = ViewBindings.findChildViewById(view, id);
            if (downloadsButton == null) {
                break missingId;
            }
            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(view, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.tv_completed;
            TextView tvCompleted = ViewBindings.findChildViewById(view, id);
            if (tvCompleted == null) {
                break missingId;
            }
            id = R.id.feature_bar;
            LinearLayout featureBar = ViewBindings.findChildViewById(view, id);
            if (featureBar == null) {
                break missingId;
            }
            return new FragmentGarrazoBinding((LinearLayout) view, container, tvTitle, progressBar, onlineContainer, offlineContainer, downloadsButton, topBar, divider, tvCompleted, featureBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
