package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.action_item_layout}: one action of a lead card, its
 * icon, its label and the spinner shown while it runs.
 */
public final class ActionItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ProgressBar actionSpinner;

    private ActionItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon, @NonNull TextView actionText, @NonNull ProgressBar actionSpinner) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.actionSpinner = actionSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionItemLayoutBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(view, id);
            if (actionIcon == null) {
                break missingId;
            }
            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.action_spinner;
            ProgressBar actionSpinner = ViewBindings.findChildViewById(view, id);
            if (actionSpinner == null) {
                break missingId;
            }
            return new ActionItemLayoutBinding((LinearLayout) view, actionIcon, actionText, actionSpinner);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
