/*
 * Binds a ConstraintLayout item with a frame, a title, a subtitle, an image and a divider. bind
 * performs five lookups by ID in that order, each only after the previous one found its view. On
 * success it passes them with the root to the private constructor. The first absent view ends the
 * search and is reported by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Argument order matches bind's lookup order, not field declaration order. The FrameLayout
     * goes to frame, the first TextView to titleView, and the second to subtitleView.
     */
    private ContentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.frame = frameLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.imageView = imageView;
        this.divider = view;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View view) {
        int id = ViewIds.frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ViewIds.contentTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.contentSubtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ViewIds.contentImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = ViewIds.contentDivider;
                        // The divider is held as a plain View with no cast, so its type is not
                        // checked.
                        View dividerView = ViewBindings.findChildViewById(view, id);
                        if (dividerView != null) {
                            return new ContentBinding((ConstraintLayout) view, frameLayout, textView, textView2, imageView, dividerView);
                        }
                    }
                }
            }
        }
        // For example, with the frame and title present but ViewIds.contentSubtitle absent, the
        // message names contentSubtitle and the image and divider are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
