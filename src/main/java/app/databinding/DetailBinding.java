/*
 * Binds a ConstraintLayout detail item with a title, a subtitle, an image and a divider. These are
 * the same kinds of children as ContentBinding minus the frame, under different IDs. bind looks up
 * the four views in order and either returns a binding whose root is the view passed in, or throws
 * naming the first missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters follow lookup order, so the first TextView becomes titleView and the second
     * becomes subtitleView.
     */
    private DetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.imageView = imageView;
        this.divider = view;
    }

    @NonNull
    public static DetailBinding bind(@NonNull View view) {
        int id = ViewIds.detailTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.detailSubtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = ViewIds.detailImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ViewIds.detailDivider;
                    // The divider is kept as a plain View, so no type is required of it.
                    View dividerView = ViewBindings.findChildViewById(view, id);
                    if (dividerView != null) {
                        return new DetailBinding((ConstraintLayout) view, textView, textView2, imageView, dividerView);
                    }
                }
            }
        }
        // id holds the last ID tried. For example, it is ViewIds.detailImage when both text views
        // exist but the image does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
