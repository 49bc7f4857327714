/*
 * Binds a MaterialCardView layout whose one required child is the image under ViewIds.cardImage.
 * bind returns a binding holding the card as root and that image. If the image is absent, it
 * throws NullPointerException with the resource name of ViewIds.cardImage in the message.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imageView;

    private CardImageBinding(@NonNull MaterialCardView materialCardView, @NonNull ImageView imageView) {
        this.rootView = materialCardView;
        this.imageView = imageView;
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View view) {
        int id = ViewIds.cardImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The cast to MaterialCardView throws ClassCastException if the bound view is of a
            // different type.
            return new CardImageBinding((MaterialCardView) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
