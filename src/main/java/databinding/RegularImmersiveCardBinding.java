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
 * Typed access to the views of {@code R.layout.regular_immersive_card}.
 */
public final class RegularImmersiveCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView immersiveImageView;

    @NonNull
    public final ImageView mediaBadge;

    @NonNull
    public final ImageView stateBadge;

    @NonNull
    public final ImageView availabilityBadge;

    @NonNull
    public final TextView immersiveDetailTag;

    private RegularImmersiveCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView immersiveImageView, @NonNull ImageView mediaBadge, @NonNull ImageView stateBadge, @NonNull ImageView availabilityBadge, @NonNull TextView immersiveDetailTag) {
        this.rootView = rootView;
        this.immersiveImageView = immersiveImageView;
        this.mediaBadge = mediaBadge;
        this.stateBadge = stateBadge;
        this.availabilityBadge = availabilityBadge;
        this.immersiveDetailTag = immersiveDetailTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegularImmersiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularImmersiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.regular_immersive_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegularImmersiveCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.immersive_image_view;
            ImageView immersiveImageView = ViewBindings.findChildViewById(view, id);
            if (immersiveImageView == null) {
                break missingId;
            }
            id = R.id.media_badge;
            ImageView mediaBadge = ViewBindings.findChildViewById(view, id);
            if (mediaBadge == null) {
                break missingId;
            }
            id = R.id.state_badge;
            ImageView stateBadge = ViewBindings.findChildViewById(view, id);
            if (stateBadge == null) {
                break missingId;
            }
            id = R.id.availability_badge;
            ImageView availabilityBadge = ViewBindings.findChildViewById(view, id);
            if (availabilityBadge == null) {
                break missingId;
            }
            id = R.id.immersive_detail_tag;
            TextView immersiveDetailTag = ViewBindings.findChildViewById(view, id);
            if (immersiveDetailTag == null) {
                break missingId;
            }
            return new RegularImmersiveCardBinding((LinearLayout) view, immersiveImageView, mediaBadge, stateBadge, availabilityBadge, immersiveDetailTag);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
