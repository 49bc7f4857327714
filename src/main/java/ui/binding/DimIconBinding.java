/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and which holds one plain view
 * and two image views found by ID. The static bind method is the only way to build an instance. It
 * either returns a binding with every public field set or throws, so the fields are never null
 * afterwards.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import player.fragments.VideoPlayerIds;

public final class DimIconBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View dimView;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    private DimIconBinding(
            @NonNull ConstraintLayout root,
            @NonNull View dimView,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon) {
        this.root = root;
        this.dimView = dimView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the given view to an instance of this class.
     *
     * @param view The view to bind to.
     * @return The bound instance.
     * @throws NullPointerException if a view required by this class is missing.
     */
    @NonNull
    public static DimIconBinding bind(@NonNull View view) {
        // Each step overwrites id before its lookup. When a lookup returns null, control drops out
        // of the nesting with id still naming the view that was absent, and the message below
        // reports that view.
        int id = VideoPlayerIds.dimView;
        View dimView = ViewBindings.findChildViewById(view, id);
        if (dimView != null) {

            id = VideoPlayerIds.dimStartIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon != null) {

                id = VideoPlayerIds.dimEndIcon;
                ImageView rightIcon = ViewBindings.findChildViewById(view, id);
                if (rightIcon != null) {
                    // The cast runs only after all three lookups succeed, so a root of another
                    // type fails here with ClassCastException rather than the missing-view error.
                    // The local leftIcon becomes startIcon and rightIcon becomes endIcon.
                    return new DimIconBinding((ConstraintLayout) view, dimView, leftIcon, rightIcon);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
