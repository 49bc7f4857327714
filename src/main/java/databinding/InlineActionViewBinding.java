package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Typed access to the views of {@code R.layout.inline_action_view}.
 */
public final class InlineActionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton inlineButton;

    @NonNull
    public final CircularProgressIndicator inlineProgressIndicator;

    private InlineActionViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton inlineButton,
            @NonNull CircularProgressIndicator inlineProgressIndicator) {
        this.rootView = rootView;
        this.inlineButton = inlineButton;
        this.inlineProgressIndicator = inlineProgressIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InlineActionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InlineActionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.inline_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InlineActionViewBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.inline_button;
            MaterialButton inlineButton = ViewBindings.findChildViewById(view, id);
            if (inlineButton == null) {
                break missingId;
            }
            id = R.id.inline_progress_indicator;
            CircularProgressIndicator inlineProgressIndicator = ViewBindings.findChildViewById(view, id);
            if (inlineProgressIndicator == null) {
                break missingId;
            }
            return new InlineActionViewBinding((LinearLayout) view, inlineButton, inlineProgressIndicator);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
