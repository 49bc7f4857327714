/*
 * Binds a MaterialCardView layout that contains a divider, an image and a MaterialTextView. bind
 * looks them up in that order, nesting each search inside the success of the previous one, and
 * passes the three views with the card as root to the constructor. The first missing view stops
 * the chain, and its ID is reported in the thrown exception.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView textView;

    private CardTextBinding(@NonNull MaterialCardView materialCardView, @NonNull View view, @NonNull ImageView imageView, @NonNull MaterialTextView materialTextView) {
        this.rootView = materialCardView;
        this.divider = view;
        this.imageView = imageView;
        this.textView = materialTextView;
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View view) {
        // The divider is kept as a plain View, so it needs no cast and any view type under
        // ViewIds.cardDivider is accepted.
        int id = ViewIds.cardDivider;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            id = ViewIds.cardTextImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.cardText;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView != null) {
                    return new CardTextBinding((MaterialCardView) view, dividerView, imageView, materialTextView);
                }
            }
        }
        // For example, if the divider and image exist but ViewIds.cardText does not, the message
        // carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
