/*
 * Gives typed access to a ConstraintLayout holding a Button and a TextView. bind finds both by id,
 * and ListActivityBinding also uses it to bind its header view.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.R;

public final class FooterBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button button;
    public final TextView label;

    private FooterBinding(ConstraintLayout root,
                          Button button,
                          TextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    public static FooterBinding bind(View view) {
        int id;
        // id holds the lookup in progress, so a found button with a missing label produces a
        // message with the resource name of R.id.footerLabelId.
        missingId: {
            id = R.id.footerButtonId;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) break missingId;
            id = R.id.footerLabelId;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) break missingId;

            // The bound view itself must be a ConstraintLayout, or the cast throws a
            // ClassCastException.
            return new FooterBinding((ConstraintLayout) view, button, label);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return root; }
}
