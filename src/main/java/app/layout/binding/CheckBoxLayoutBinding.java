/*
 * Binds a row layout holding a checkbox and a divider. bind attaches to a view the caller already
 * has, and inflate creates one from the check box layout and then calls bind. bind finds both
 * children by id and throws an exception naming the first one that is absent.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evtetec.fennodex.FennoDexMenuIds;
import com.evtetec.fennodex.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxLayoutBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a root of another layout type fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final CheckBox checkBox;

    public final View dividerView;

    private CheckBoxLayoutBinding(
            LinearLayout rootView
    ,CheckBox checkBox,View dividerView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.dividerView = dividerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;

    }

    public static CheckBoxLayoutBinding bind(View rootView) {
        // The divider is looked up before the checkbox, so if both are absent the exception names
        // the separator id.
        int id = FennoDexMenuIds.separator;
        View dividerViewId = ViewBindings.findChildViewById(rootView, id);
        if(dividerViewId != null) {
            id = FennoDexMenuIds.check_box;
            CheckBox checkBoxId = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if(checkBoxId != null) {
                return new CheckBoxLayoutBinding((LinearLayout) rootView, checkBoxId, dividerViewId);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static CheckBoxLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards lets the parent supply layout params
        // while attachment stays optional; a null parent with attachToParent true throws
        // NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.check_box_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
