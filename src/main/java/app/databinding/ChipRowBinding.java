/*
 * Binds a row rooted in a LinearLayout that has a separator, an image and a chip. bind finds them
 * by ID in that order and builds the binding only when all three exist. Otherwise it throws
 * NullPointerException naming the ID whose lookup failed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View separator;

    private ChipRowBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull Chip chip) {
        this.rootView = linearLayout;
        this.separator = view;
        this.imageView = imageView;
        this.chip = chip;
    }

    @NonNull
    public static ChipRowBinding bind(@NonNull View view) {
        // The separator is held as a plain View, so it is not cast and may be any view type.
        int id = ViewIds.separator;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView != null) {
            id = ViewIds.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.rowChip;
                Chip chip = (Chip) ViewBindings.findChildViewById(view, id);
                if (chip != null) {
                    // The root is cast to LinearLayout, ViewIds.rowChip fills chip, and
                    // ViewIds.image fills imageView.
                    return new ChipRowBinding((LinearLayout) view, separatorView, imageView, chip);
                }
            }
        }
        // id is set before every lookup, so the message always names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
