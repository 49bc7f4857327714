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
 * Typed access to the views of {@code R.layout.component_photo}.
 */
public final class ComponentPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView credit;

    private ComponentPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull TextView title, @NonNull TextView caption, @NonNull TextView credit) {
        this.rootView = rootView;
        this.photo = photo;
        this.title = title;
        this.caption = caption;
        this.credit = credit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentPhotoBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(view, id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) {
                break missingId;
            }
            id = R.id.credit;
            TextView credit = ViewBindings.findChildViewById(view, id);
            if (credit == null) {
                break missingId;
            }
            return new ComponentPhotoBinding((LinearLayout) view, photo, title, caption, credit);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
