package com.solrotix.application.pinwheel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.media_headline_card}.
 */
public final class MediaHeadlineCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mediaIcon;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView headLine;

    @NonNull
    public final ImageView thumbnailImageView;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    @NonNull
    public final TextView secondaryText;

    private MediaHeadlineCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView mediaIcon, @NonNull FrameLayout contentLayout, @NonNull TextView headLine, @NonNull ImageView thumbnailImageView, @NonNull ImageView subscriberExclusiveBadge, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.mediaIcon = mediaIcon;
        this.contentLayout = contentLayout;
        this.headLine = headLine;
        this.thumbnailImageView = thumbnailImageView;
        this.subscriberExclusiveBadge = subscriberExclusiveBadge;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaHeadlineCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaHeadlineCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.media_headline_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaHeadlineCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.media_icon;
            ImageView mediaIcon = ViewBindings.findChildViewById(view, id);
            if (mediaIcon == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.head_line;
            TextView headLine = ViewBindings.findChildViewById(view, id);
            if (headLine == null) {
                break missingId;
            }
            id = R.id.thumbnail_image_view;
            ImageView thumbnailImageView = ViewBindings.findChildViewById(view, id);
            if (thumbnailImageView == null) {
                break missingId;
            }
            id = R.id.subscriber_exclusive_badge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(view, id);
            if (secondaryText == null) {
                break missingId;
            }
            return new MediaHeadlineCardBinding((LinearLayout) view, mediaIcon, contentLayout, headLine, thumbnailImageView, subscriberExclusiveBadge, secondaryText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
