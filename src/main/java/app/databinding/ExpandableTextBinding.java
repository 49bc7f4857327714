/*
 * Binds a ConstraintLayout that holds an ExpandableTextView, a title, an image, a Space and a body
 * TextView. bind searches for these five children by ID in that order, reaching each search only
 * when every earlier one succeeded. It then hands them with the root to the private constructor.
 * Any missing child makes it throw NullPointerException carrying the resource name of that child's
 * ID.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.widget.expandabletext.ExpandableTextView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableTextView expandableText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleView;

    /**
     * The two TextViews arrive in different positions. The third argument, found under
     * ViewIds.expandableTitle, becomes titleView, and the sixth, found under
     * ViewIds.expandableBody, becomes textView.
     */
    private ExpandableTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ExpandableTextView expandableTextView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull Space space, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.expandableText = expandableTextView;
        this.titleView = textView;
        this.imageView = imageView;
        this.spacer = space;
        this.textView = textView2;
    }

    @NonNull
    public static ExpandableTextBinding bind(@NonNull View view) {
        int id = ViewIds.expandableText;
        ExpandableTextView expandableTextView = (ExpandableTextView) ViewBindings.findChildViewById(view, id);
        if (expandableTextView != null) {
            id = ViewIds.expandableTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.expandableImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ViewIds.spacer;
                    // The Space is required like the other views, so a layout without
                    // ViewIds.spacer fails to bind even though a Space draws nothing.
                    Space space = (Space) ViewBindings.findChildViewById(view, id);
                    if (space != null) {
                        id = ViewIds.expandableBody;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The root cast requires a ConstraintLayout; any other root type
                            // throws ClassCastException.
                            return new ExpandableTextBinding((ConstraintLayout) view, expandableTextView, textView, imageView, space, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
