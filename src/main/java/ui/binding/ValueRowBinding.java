/*
 * Binds a ConstraintLayout-rooted row of three text views and a button, all found by ID. The bind
 * method checks the four children in a fixed order and builds the instance only when all exist.
 * Otherwise it throws a NullPointerException naming the first absent one, so no public field of a
 * returned binding is null.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import player.fragments.VideoPlayerIds;

public final class ValueRowBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    private final ConstraintLayout root;

    /**
     * nameText, valueText and detailText are all MaterialTextView, so the positional call in bind
     * must keep this order. A swap among them compiles but binds the wrong text views.
     */
    private ValueRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView nameText,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView detailText) {
        this.root = root;
        this.nameText = nameText;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.detailText = detailText;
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
    public static ValueRowBinding bind(@NonNull View view) {
        // Lookups go name, value, action, detail. Each reassigns id first so that the failure path
        // reports the child whose lookup returned null.
        int id = VideoPlayerIds.rowName;
        MaterialTextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText != null) {

            id = VideoPlayerIds.rowValue;
            MaterialTextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText != null) {

                id = VideoPlayerIds.rowAction;
                MaterialButton retryButton = ViewBindings.findChildViewById(view, id);
                if (retryButton != null) {

                    id = VideoPlayerIds.rowDetail;
                    MaterialTextView actionText = ViewBindings.findChildViewById(view, id);
                    if (actionText != null) {
                        // The local retryButton fills actionButton and actionText fills
                        // detailText. The root cast runs only here, after all four lookups
                        // succeed.
                        return new ValueRowBinding((ConstraintLayout) view, nameText, valueText, retryButton,
                                actionText);
                    }
                }
            }
        }
        // id holds the last ID tried. getResourceName expands it into its full resource name for
        // the message and throws Resources.NotFoundException if the ID has no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
