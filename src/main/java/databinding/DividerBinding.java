package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.divider}.
 */
public final class DividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View simpleDivider;

    @NonNull
    public final View textDivider;

    @NonNull
    public final TextView dividerText;

    private DividerBinding(@NonNull LinearLayout rootView, @NonNull View simpleDivider, @NonNull View textDivider, @NonNull TextView dividerText) {
        this.rootView = rootView;
        this.simpleDivider = simpleDivider;
        this.textDivider = textDivider;
        this.dividerText = dividerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.simple_divider;
            View simpleDivider = ViewBindings.findChildViewById(view, id);
            if (simpleDivider == null) {
                break missingId;
            }
            id = R.id.text_divider;
            View textDivider = ViewBindings.findChildViewById(view, id);
            if (textDivider == null) {
                break missingId;
            }
            id = R.id.divider_text;
            TextView dividerText = ViewBindings.findChildViewById(view, id);
            if (dividerText == null) {
                break missingId;
            }
            return new DividerBinding((LinearLayout) view, simpleDivider, textDivider, dividerText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
