package menubinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Typed access to the views of {@code R.layout.view_option_group}.
 */
public final class ViewOptionGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView viewItemTitle;

    @NonNull
    public final TextView text;

    @NonNull
    public final MaterialCheckBox checkBox;

    private ViewOptionGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView viewItemTitle, @NonNull TextView text, @NonNull MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.viewItemTitle = viewItemTitle;
        this.text = text;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_option_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOptionGroupBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.view_item_title;
            TextView viewItemTitle = ViewBindings.findChildViewById(view, id);
            if (viewItemTitle == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.check_box;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }
            return new ViewOptionGroupBinding((LinearLayout) view, viewItemTitle, text, checkBox);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
