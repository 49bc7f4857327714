/*
 * Binds a MaterialCardView layout that holds two images and a chip. bind looks up three children
 * by ID in turn, each lookup nested inside the success of the previous one. It either builds the
 * binding with all three or throws, naming the first missing ID, and the card itself is kept as
 * the root that getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardChipBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondaryImage;

    private CardChipBinding(@NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull Chip chip) {
        this.rootView = materialCardView;
        this.imageView = imageView;
        this.secondaryImage = imageView2;
        this.chip = chip;
    }

    @NonNull
    public static CardChipBinding bind(@NonNull View view) {
        int id = ViewIds.cardChipImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The view found under ViewIds.thumbnail is stored as secondaryImage, while
            // ViewIds.cardChipImage fills imageView.
            id = ViewIds.thumbnail;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = ViewIds.chip;
                Chip chip = (Chip) ViewBindings.findChildViewById(view, id);
                if (chip != null) {
                    return new CardChipBinding((MaterialCardView) view, imageView, imageView2, chip);
                }
            }
        }
        // id holds the ID whose lookup just failed. For example, it is ViewIds.chip when both
        // images exist but the chip does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
