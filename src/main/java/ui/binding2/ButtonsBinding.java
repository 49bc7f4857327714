/*
 * Gives typed access to a ConstraintLayout holding two MaterialButtons separated by a Guideline.
 * bind looks up each child by id and builds the binding only when all three are found; otherwise
 * it throws a NullPointerException naming the first id that was missing.
 */
package ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resourceids.R;

public final class ButtonsBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton leftButton;
    public final Guideline guideline;
    public final MaterialButton rightButton;

    private ButtonsBinding(ConstraintLayout root,
                           MaterialButton leftButton,
                           Guideline guideline,
                           MaterialButton rightButton) {
        this.root = root;
        this.leftButton = leftButton;
        this.guideline = guideline;
        this.rightButton = rightButton;
    }

    public static ButtonsBinding bind(View view) {
        int id;
        // id is assigned before each lookup so that, after a break out of this block, it still
        // holds the id that failed. For example, if leftButton is found but the guideline is not,
        // the message names the resource name of R.id.guidelineId.
        missingId: {
            id = R.id.leftButtonId;
            MaterialButton leftButton = ViewBindings.findChildViewById(view, id);
            if (leftButton == null) break missingId;
            id = R.id.guidelineId;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) break missingId;
            id = R.id.rightButtonId;
            MaterialButton rightButton = ViewBindings.findChildViewById(view, id);
            if (rightButton == null) break missingId;

            // The cast throws a ClassCastException when the bound view is not a ConstraintLayout,
            // even if all three children were found.
            return new ButtonsBinding((ConstraintLayout) view, leftButton, guideline, rightButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return root; }
}
