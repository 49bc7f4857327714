/*
 * Gives typed access to a ConstraintLayout row holding a CheckBox and two MaterialTextViews. bind
 * looks each one up by id in a fixed order and either returns a binding holding all three or
 * throws a NullPointerException naming the first id it could not find.
 */
package ui.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resourceids.R;

public final class CheckItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CheckBox checkBox;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    private CheckItemBinding(ConstraintLayout root,
                             CheckBox checkBox,
                             MaterialTextView primaryText,
                             MaterialTextView secondaryText) {
        this.root = root;
        this.checkBox = checkBox;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static CheckItemBinding bind(View view) {
        int id;
        // Each id is stored before its lookup so the code after this block can name it. With the
        // check box present and primaryText missing, id holds R.id.primaryTextId and the message
        // ends with that resource's name.
        missingId: {
            id = R.id.checkItemCheckBoxId;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) break missingId;
            id = R.id.primaryTextId;
            MaterialTextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText == null) break missingId;
            id = R.id.secondaryTextId;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(view, id);
            if (secondaryText == null) break missingId;

            return new CheckItemBinding((ConstraintLayout) view, checkBox, primaryText, secondaryText);
        }
        // getResourceName turns the numeric id into a readable resource name; it can itself throw
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return root; }
}
