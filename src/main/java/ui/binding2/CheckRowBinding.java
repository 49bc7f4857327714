/*
 * Gives typed access to a ConstraintLayout holding a CheckBox and one MaterialTextView. bind finds
 * both by id and returns them together, or throws a NullPointerException naming the first id not
 * found.
 */
package ui.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resourceids.R;

public final class CheckRowBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CheckBox checkBox;
    public final MaterialTextView text;

    private CheckRowBinding(ConstraintLayout root,
                            CheckBox checkBox,
                            MaterialTextView text) {
        this.root = root;
        this.checkBox = checkBox;
        this.text = text;
    }

    public static CheckRowBinding bind(View view) {
        int id;
        // Lookups run check box first, then text, so when both are absent only the check box id is
        // reported; the message always names exactly one id.
        missingId: {
            id = R.id.checkRowCheckBoxId;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) break missingId;
            id = R.id.checkRowTextId;
            MaterialTextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) break missingId;

            return new CheckRowBinding((ConstraintLayout) view, checkBox, text);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * root is the same view that was passed to bind, cast to ConstraintLayout.
     */
    @Override public ConstraintLayout getRoot() { return root; }
}
