/*
 * Binds a MaterialCardView layout with a thumbnail image, a ConstraintLayout holding a chip, and a
 * badge image. bind searches for four children in the order thumbnail, chip layout, chip, badge,
 * and each search runs only if the previous one succeeded. On success the card becomes the root
 * and the four views fill the public fields. Otherwise a NullPointerException names the first ID
 * that was not found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardChipImageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout layout;

    private CardChipImageBinding(@NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull Chip chip, @NonNull ImageView imageView2) {
        this.rootView = materialCardView;
        this.imageView = imageView;
        this.layout = constraintLayout;
        this.chip = chip;
        this.badgeImage = imageView2;
    }

    @NonNull
    public static CardChipImageBinding bind(@NonNull View view) {
        // Here ViewIds.thumbnail goes to imageView, whereas in CardChipBinding the same ID fills
        // secondaryImage.
        int id = ViewIds.thumbnail;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.chipLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = ViewIds.chip;
                Chip chip = (Chip) ViewBindings.findChildViewById(view, id);
                if (chip != null) {
                    id = ViewIds.badge;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        // The cast requires the view passed in to be the MaterialCardView itself,
                        // not a parent of it.
                        return new CardChipImageBinding((MaterialCardView) view, imageView, constraintLayout, chip, imageView2);
                    }
                }
            }
        }
        // Because id is updated before each lookup, a layout missing only the badge produces a
        // message naming ViewIds.badge.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
