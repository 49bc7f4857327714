package com.evtetec.torsarex.ui.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.card_group_content_feed}.
 */
public final class CardGroupContentFeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView innerRecyclerView;

    @NonNull
    public final TextView viewMore;

    @NonNull
    public final ImageView cardMainImage;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardDescription;

    private CardGroupContentFeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView innerRecyclerView, @NonNull TextView viewMore, @NonNull ImageView cardMainImage, @NonNull TextView cardTitle, @NonNull TextView cardDescription) {
        this.rootView = rootView;
        this.innerRecyclerView = innerRecyclerView;
        this.viewMore = viewMore;
        this.cardMainImage = cardMainImage;
        this.cardTitle = cardTitle;
        this.cardDescription = cardDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardGroupContentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGroupContentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_group_content_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGroupContentFeedBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.inner_recycler_view;
            RecyclerView innerRecyclerView = ViewBindings.findChildViewById(view, id);
            if (innerRecyclerView == null) {
                break missingId;
            }
            id = R.id.view_more;
            TextView viewMore = ViewBindings.findChildViewById(view, id);
            if (viewMore == null) {
                break missingId;
            }
            id = R.id.card_main_image;
            ImageView cardMainImage = ViewBindings.findChildViewById(view, id);
            if (cardMainImage == null) {
                break missingId;
            }
            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(view, id);
            if (cardTitle == null) {
                break missingId;
            }
            id = R.id.card_description;
            TextView cardDescription = ViewBindings.findChildViewById(view, id);
            if (cardDescription == null) {
                break missingId;
            }
            return new CardGroupContentFeedBinding((LinearLayout) view, innerRecyclerView, viewMore, cardMainImage, cardTitle, cardDescription);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
