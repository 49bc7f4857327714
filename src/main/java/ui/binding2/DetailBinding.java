/*
 * Gives typed access to a ConstraintLayout holding an action button, an icon, a RecyclerView, two
 * TextViews and a plain divider View. bind resolves all six children by id and returns them in one
 * object, which callers read through its public final fields. If any lookup fails, construction
 * stops and a NullPointerException names that id.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resourceids.R;

public final class DetailBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton actionButton;
    public final ImageView icon;
    public final RecyclerView list;
    public final TextView label;
    public final TextView caption;
    public final View divider;

    private DetailBinding(ConstraintLayout root,
                          MaterialButton actionButton,
                          ImageView icon,
                          RecyclerView list,
                          TextView label,
                          TextView caption,
                          View divider) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.list = list;
        this.label = label;
        this.caption = caption;
        this.divider = divider;
    }

    public static DetailBinding bind(View view) {
        int id;
        // Lookups run in the order actionButton, icon, list, label, caption, divider, and the
        // first null jumps out of the block, so later ids are never searched and id keeps the
        // failing one. For example, if list is missing, id is R.id.listId and label, caption and
        // divider are not looked up.
        missingId: {
            id = R.id.actionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;
            id = R.id.iconId;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missingId;
            id = R.id.listId;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list == null) break missingId;
            id = R.id.labelId;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) break missingId;
            id = R.id.captionId;
            TextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) break missingId;
            id = R.id.dividerId;
            // divider is typed as a plain View, so a view of any type under this id is accepted.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;

            return new DetailBinding((ConstraintLayout) view, actionButton, icon, list, label,
                    caption, divider);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view that bind received, already cast to ConstraintLayout.
     */
    @Override public ConstraintLayout getRoot() { return root; }
}
