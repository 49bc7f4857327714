package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.lead_component}.
 */
public final class LeadComponentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final TextView heroActionText1;

    @NonNull
    public final TextView heroActionText2;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final TextView heroTitle;

    @NonNull
    public final TextView heroBottomMeta;

    @NonNull
    public final TextView subtitle;

    private LeadComponentBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateBinding emptyState, @NonNull TextView heroActionText1, @NonNull TextView heroActionText2, @NonNull ImageView heroImage, @NonNull TextView heroTitle, @NonNull TextView heroBottomMeta, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.heroActionText1 = heroActionText1;
        this.heroActionText2 = heroActionText2;
        this.heroImage = heroImage;
        this.heroTitle = heroTitle;
        this.heroBottomMeta = heroBottomMeta;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lead_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadComponentBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.empty_state;
            View emptyStateView = ViewBindings.findChildViewById(view, id);
            if (emptyStateView == null) {
                break missingId;
            }
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
            id = R.id.hero_action_text1;
            TextView heroActionText1 = ViewBindings.findChildViewById(view, id);
            if (heroActionText1 == null) {
                break missingId;
            }
            id = R.id.hero_action_text2;
            TextView heroActionText2 = ViewBindings.findChildViewById(view, id);
            if (heroActionText2 == null) {
                break missingId;
            }
            id = R.id.hero_image;
            ImageView heroImage = ViewBindings.findChildViewById(view, id);
            if (heroImage == null) {
                break missingId;
            }
            id = R.id.hero_title;
            TextView heroTitle = ViewBindings.findChildViewById(view, id);
            if (heroTitle == null) {
                break missingId;
            }
            id = R.id.hero_bottom_meta;
            TextView heroBottomMeta = ViewBindings.findChildViewById(view, id);
            if (heroBottomMeta == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            return new LeadComponentBinding((LinearLayout) view, emptyState, heroActionText1, heroActionText2, heroImage, heroTitle, heroBottomMeta, subtitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
