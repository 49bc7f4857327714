package com.solrotix.application.pinwheel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetec.ui.widgets.iconfont.EspnImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solrotix.application.pinwheel.R;

/**
 * Typed access to the views of {@code R.layout.media_headline_card}: a content card with its
 * thumbnail (and the media icon over it), headline, secondary text and subscription badge.
 */
public final class MediaHeadlineCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mediaIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView headLine;

    @NonNull
    public final EspnImageView thumbnailImageView;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    @NonNull
    public final MaterialTextView secondaryText;

    private MediaHeadlineCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mediaIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView headLine,
            @NonNull EspnImageView thumbnailImageView, @NonNull ImageView subscriberExclusiveBadge,
            @NonNull MaterialTextView secondaryText) {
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
    public ConstraintLayout getRoot() {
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
            id = R.id.mediaIcon;
            ImageView mediaIcon = ViewBindings.findChildViewById(view, id);
            if (mediaIcon == null) {
                break missingId;
            }
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            id = R.id.headLine;
            MaterialTextView headLine = ViewBindings.findChildViewById(view, id);
            if (headLine == null) {
                break missingId;
            }
            id = R.id.thumbnailImageView;
            EspnImageView thumbnailImageView = ViewBindings.findChildViewById(view, id);
            if (thumbnailImageView == null) {
                break missingId;
            }
            id = R.id.subscriberExclusiveBadge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }
            id = R.id.secondaryText;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(view, id);
            if (secondaryText == null) {
                break missingId;
            }
            return new MediaHeadlineCardBinding((ConstraintLayout) view, mediaIcon, contentLayout, headLine,
                    thumbnailImageView, subscriberExclusiveBadge, secondaryText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
