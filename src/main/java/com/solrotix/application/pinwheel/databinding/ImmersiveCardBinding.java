package com.solrotix.application.pinwheel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed access to the views of {@code R.layout.immersive_card}.
 */
public final class ImmersiveCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView immersiveHeadlineText;

    @NonNull
    public final ImageView immersiveImageView;

    @NonNull
    public final TextView immersiveDetailTag;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    private ImmersiveCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView immersiveHeadlineText, @NonNull ImageView immersiveImageView, @NonNull TextView immersiveDetailTag, @NonNull ImageView subscriberExclusiveBadge) {
        this.rootView = rootView;
        this.immersiveHeadlineText = immersiveHeadlineText;
        this.immersiveImageView = immersiveImageView;
        this.immersiveDetailTag = immersiveDetailTag;
        this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImmersiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImmersiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.immersive_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImmersiveCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.immersive_headline_text;
            TextView immersiveHeadlineText = ViewBindings.findChildViewById(view, id);
            if (immersiveHeadlineText == null) {
                break missingId;
            }
            id = R.id.immersive_image_view;
            ImageView immersiveImageView = ViewBindings.findChildViewById(view, id);
            if (immersiveImageView == null) {
                break missingId;
            }
            id = R.id.immersive_detail_tag;
            TextView immersiveDetailTag = ViewBindings.findChildViewById(view, id);
            if (immersiveDetailTag == null) {
                break missingId;
            }
            id = R.id.subscriber_exclusive_badge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }
            return new ImmersiveCardBinding((MaterialCardView) view, immersiveHeadlineText, immersiveImageView, immersiveDetailTag, subscriberExclusiveBadge);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
