package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.display_option_detail}.
 */
public final class DisplayOptionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView displayOptionTitle;

    @NonNull
    public final ImageView displayOptionItemCheckmark;

    private DisplayOptionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView displayOptionTitle, @NonNull ImageView displayOptionItemCheckmark) {
        this.rootView = rootView;
        this.displayOptionTitle = displayOptionTitle;
        this.displayOptionItemCheckmark = displayOptionItemCheckmark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisplayOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisplayOptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.display_option_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayOptionDetailBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.display_option_title;
            TextView displayOptionTitle = ViewBindings.findChildViewById(view, id);
            if (displayOptionTitle == null) {
                break missingId;
            }
            id = R.id.display_option_item_checkmark;
            ImageView displayOptionItemCheckmark = ViewBindings.findChildViewById(view, id);
            if (displayOptionItemCheckmark == null) {
                break missingId;
            }
            return new DisplayOptionDetailBinding((LinearLayout) view, displayOptionTitle, displayOptionItemCheckmark);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
