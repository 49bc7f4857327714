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
 * Typed access to the views of {@code R.layout.read_badge}.
 */
public final class ReadBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView readBadgeText;

    @NonNull
    public final ImageView readBadgeIcon;

    private ReadBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView readBadgeText, @NonNull ImageView readBadgeIcon) {
        this.rootView = rootView;
        this.readBadgeText = readBadgeText;
        this.readBadgeIcon = readBadgeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.read_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadBadgeBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.read_badge_text;
            TextView readBadgeText = ViewBindings.findChildViewById(view, id);
            if (readBadgeText == null) {
                break missingId;
            }
            id = R.id.read_badge_icon;
            ImageView readBadgeIcon = ViewBindings.findChildViewById(view, id);
            if (readBadgeIcon == null) {
                break missingId;
            }
            return new ReadBadgeBinding((LinearLayout) view, readBadgeText, readBadgeIcon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
