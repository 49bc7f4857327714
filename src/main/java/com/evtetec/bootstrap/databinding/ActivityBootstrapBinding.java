package com.evtetec.bootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.ui.widgets.animation.AnimatedImageView;

/**
 * Typed access to the views of {@code R.layout.activity_bootstrap}.
 */
public final class ActivityBootstrapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnimatedImageView splashAnimationImageView;

    @NonNull
    public final ImageView splashBackgroundImageView;

    @NonNull
    public final ImageView progressBarImageView;

    private ActivityBootstrapBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedImageView splashAnimationImageView, @NonNull ImageView splashBackgroundImageView, @NonNull ImageView progressBarImageView) {
        this.rootView = rootView;
        this.splashAnimationImageView = splashAnimationImageView;
        this.splashBackgroundImageView = splashBackgroundImageView;
        this.progressBarImageView = progressBarImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBootstrapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBootstrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bootstrap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBootstrapBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.splash_animation_image_view;
            AnimatedImageView splashAnimationImageView = ViewBindings.findChildViewById(view, id);
            if (splashAnimationImageView == null) {
                break missingId;
            }
            id = R.id.splash_background_image_view;
            ImageView splashBackgroundImageView = ViewBindings.findChildViewById(view, id);
            if (splashBackgroundImageView == null) {
                break missingId;
            }
            id = R.id.progress_bar_image_view;
            ImageView progressBarImageView = ViewBindings.findChildViewById(view, id);
            if (progressBarImageView == null) {
                break missingId;
            }
            return new ActivityBootstrapBinding((ConstraintLayout) view, splashAnimationImageView, splashBackgroundImageView, progressBarImageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
