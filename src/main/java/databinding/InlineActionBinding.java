package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.inline_action}.
 */
public final class InlineActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InlineActionViewBinding inlineActionView;

    private InlineActionBinding(@NonNull LinearLayout rootView, @NonNull InlineActionViewBinding inlineActionView) {
        this.rootView = rootView;
        this.inlineActionView = inlineActionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InlineActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InlineActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.inline_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InlineActionBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.inline_action_view;
            View inlineActionViewView = ViewBindings.findChildViewById(view, id);
            if (inlineActionViewView == null) {
                break missingId;
            }
            InlineActionViewBinding inlineActionView = InlineActionViewBinding.bind(inlineActionViewView);
            return new InlineActionBinding((LinearLayout) view, inlineActionView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
