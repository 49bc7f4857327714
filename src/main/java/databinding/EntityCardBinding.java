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
 * Typed access to the views of {@code R.layout.entity_card}.
 */
public final class EntityCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView entityLeadTitle;

    @NonNull
    public final TextView entityBottomMetaData;

    @NonNull
    public final ImageView entityLeadBackgroundImage;

    private EntityCardBinding(@NonNull LinearLayout rootView, @NonNull TextView entityLeadTitle, @NonNull TextView entityBottomMetaData, @NonNull ImageView entityLeadBackgroundImage) {
        this.rootView = rootView;
        this.entityLeadTitle = entityLeadTitle;
        this.entityBottomMetaData = entityBottomMetaData;
        this.entityLeadBackgroundImage = entityLeadBackgroundImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.entity_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntityCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.entity_lead_title;
            TextView entityLeadTitle = ViewBindings.findChildViewById(view, id);
            if (entityLeadTitle == null) {
                break missingId;
            }
            id = R.id.entity_bottom_meta_data;
            TextView entityBottomMetaData = ViewBindings.findChildViewById(view, id);
            if (entityBottomMetaData == null) {
                break missingId;
            }
            id = R.id.entity_lead_background_image;
            ImageView entityLeadBackgroundImage = ViewBindings.findChildViewById(view, id);
            if (entityLeadBackgroundImage == null) {
                break missingId;
            }
            return new EntityCardBinding((LinearLayout) view, entityLeadTitle, entityBottomMetaData, entityLeadBackgroundImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
