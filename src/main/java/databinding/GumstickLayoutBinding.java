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
 * Typed access to the views of {@code R.layout.gumstick_layout}.
 */
public final class GumstickLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gumstickImage;

    @NonNull
    public final TextView gumstickTitle;

    @NonNull
    public final TextView gumstickSubtitle;

    private GumstickLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView gumstickImage, @NonNull TextView gumstickTitle, @NonNull TextView gumstickSubtitle) {
        this.rootView = rootView;
        this.gumstickImage = gumstickImage;
        this.gumstickTitle = gumstickTitle;
        this.gumstickSubtitle = gumstickSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GumstickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GumstickLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gumstick_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GumstickLayoutBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.gumstick_image;
            ImageView gumstickImage = ViewBindings.findChildViewById(view, id);
            if (gumstickImage == null) {
                break missingId;
            }
            id = R.id.gumstick_title;
            TextView gumstickTitle = ViewBindings.findChildViewById(view, id);
            if (gumstickTitle == null) {
                break missingId;
            }
            id = R.id.gumstick_subtitle;
            TextView gumstickSubtitle = ViewBindings.findChildViewById(view, id);
            if (gumstickSubtitle == null) {
                break missingId;
            }
            return new GumstickLayoutBinding((LinearLayout) view, gumstickImage, gumstickTitle, gumstickSubtitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
