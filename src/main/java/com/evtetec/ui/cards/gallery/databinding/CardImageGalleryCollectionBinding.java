package com.evtetec.ui.cards.gallery.databinding;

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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed access to the views of {@code R.layout.card_image_gallery_collection}.
 */
public final class CardImageGalleryCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 gallery;

    @NonNull
    public final TabLayout indicator;

    @NonNull
    public final TextView immersiveHeadlineText;

    @NonNull
    public final TextView immersiveLabelText;

    @NonNull
    public final TextView immersiveDetailTag;

    @NonNull
    public final ImageView immersiveBadge;

    @NonNull
    public final MaterialCardView card;

    private CardImageGalleryCollectionBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 gallery, @NonNull TabLayout indicator, @NonNull TextView immersiveHeadlineText, @NonNull TextView immersiveLabelText, @NonNull TextView immersiveDetailTag, @NonNull ImageView immersiveBadge, @NonNull MaterialCardView card) {
        this.rootView = rootView;
        this.gallery = gallery;
        this.indicator = indicator;
        this.immersiveHeadlineText = immersiveHeadlineText;
        this.immersiveLabelText = immersiveLabelText;
        this.immersiveDetailTag = immersiveDetailTag;
        this.immersiveBadge = immersiveBadge;
        this.card = card;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageGalleryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardImageGalleryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_image_gallery_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageGalleryCollectionBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.gallery;
            ViewPager2 gallery = ViewBindings.findChildViewById(view, id);
            if (gallery == null) {
                break missingId;
            }
            id = R.id.indicator;
            TabLayout indicator = ViewBindings.findChildViewById(view, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.immersive_headline_text;
            TextView immersiveHeadlineText = ViewBindings.findChildViewById(view, id);
            if (immersiveHeadlineText == null) {
                break missingId;
            }
            id = R.id.immersive_label_text;
            TextView immersiveLabelText = ViewBindings.findChildViewById(view, id);
            if (immersiveLabelText == null) {
                break missingId;
            }
            id = R.id.immersive_detail_tag;
            TextView immersiveDetailTag = ViewBindings.findChildViewById(view, id);
            if (immersiveDetailTag == null) {
                break missingId;
            }
            id = R.id.immersive_badge;
            ImageView immersiveBadge = ViewBindings.findChildViewById(view, id);
            if (immersiveBadge == null) {
                break missingId;
            }
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(view, id);
            if (card == null) {
                break missingId;
            }
            return new CardImageGalleryCollectionBinding((LinearLayout) view, gallery, indicator, immersiveHeadlineText, immersiveLabelText, immersiveDetailTag, immersiveBadge, card);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
