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
 * Typed access to the views of {@code R.layout.article_card_content}, the card that
 * {@code R.layout.article_card} includes as its content.
 */
public final class ArticleCardContentBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView articleTitleText;

    @NonNull
    public final ImageView thumbnailImageView;

    private ArticleCardContentBinding(@NonNull MaterialCardView rootView, @NonNull TextView articleTitleText,
            @NonNull ImageView thumbnailImageView) {
        this.rootView = rootView;
        this.articleTitleText = articleTitleText;
        this.thumbnailImageView = thumbnailImageView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleCardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleCardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.article_card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleCardContentBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.article_title_text;
            TextView articleTitleText = ViewBindings.findChildViewById(view, id);
            if (articleTitleText == null) {
                break missingId;
            }
            id = R.id.thumbnail_image_view;
            ImageView thumbnailImageView = ViewBindings.findChildViewById(view, id);
            if (thumbnailImageView == null) {
                break missingId;
            }
            return new ArticleCardContentBinding((MaterialCardView) view, articleTitleText, thumbnailImageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
