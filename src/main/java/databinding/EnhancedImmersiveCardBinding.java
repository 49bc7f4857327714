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
 * Typed access to the views of {@code R.layout.enhanced_immersive_card}.
 */
public final class EnhancedImmersiveCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView immersiveImageView;

    @NonNull
    public final TextView immersiveLabelText;

    @NonNull
    public final ImageView stateBadge;

    @NonNull
    public final TextView immersiveDetailTag;

    private EnhancedImmersiveCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView immersiveImageView, @NonNull TextView immersiveLabelText, @NonNull ImageView stateBadge, @NonNull TextView immersiveDetailTag) {
        this.rootView = rootView;
        this.immersiveImageView = immersiveImageView;
        this.immersiveLabelText = immersiveLabelText;
        this.stateBadge = stateBadge;
        this.immersiveDetailTag = immersiveDetailTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhancedImmersiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhancedImmersiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.enhanced_immersive_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnhancedImmersiveCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.immersive_image_view;
            ImageView immersiveImageView = ViewBindings.findChildViewById(view, id);
            if (immersiveImageView == null) {
                break missingId;
            }
            id = R.id.immersive_label_text;
            TextView immersiveLabelText = ViewBindings.findChildViewById(view, id);
            if (immersiveLabelText == null) {
                break missingId;
            }
            id = R.id.state_badge;
            ImageView stateBadge = ViewBindings.findChildViewById(view, id);
            if (stateBadge == null) {
                break missingId;
            }
            id = R.id.immersive_detail_tag;
            TextView immersiveDetailTag = ViewBindings.findChildViewById(view, id);
            if (immersiveDetailTag == null) {
                break missingId;
            }
            return new EnhancedImmersiveCardBinding((LinearLayout) view, immersiveImageView, immersiveLabelText, stateBadge, immersiveDetailTag);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
