package com.evtetec.libarticleviewernative.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.activity_article_viewer}.
 */
public final class ActivityArticleViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView articleContent;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final FrameLayout videoPresentationModeContainer;

    private ActivityArticleViewerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView articleContent, @NonNull MaterialButton button, @NonNull AppBarLayout appBar, @NonNull FrameLayout errorContainer, @NonNull ProgressBar loadingSpinner, @NonNull FrameLayout videoPresentationModeContainer) {
        this.rootView = rootView;
        this.articleContent = articleContent;
        this.button = button;
        this.appBar = appBar;
        this.errorContainer = errorContainer;
        this.loadingSpinner = loadingSpinner;
        this.videoPresentationModeContainer = videoPresentationModeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_article_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleViewerBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.article_content;
            RecyclerView articleContent = ViewBindings.findChildViewById(view, id);
            if (articleContent == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.error_container;
            FrameLayout errorContainer = ViewBindings.findChildViewById(view, id);
            if (errorContainer == null) {
                break missingId;
            }
            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(view, id);
            if (loadingSpinner == null) {
                break missingId;
            }
            id = R.id.video_presentation_mode_container;
            FrameLayout videoPresentationModeContainer = ViewBindings.findChildViewById(view, id);
            if (videoPresentationModeContainer == null) {
                break missingId;
            }
            return new ActivityArticleViewerBinding((LinearLayout) view, articleContent, button, appBar, errorContainer, loadingSpinner, videoPresentationModeContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
