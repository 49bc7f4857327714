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
 * Typed access to the views of {@code R.layout.card_photo}.
 */
public final class CardPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout viewMoreGroup;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final TextView viewMoreCount;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    private CardPhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewMoreGroup, @NonNull ImageView photo, @NonNull TextView viewMoreCount, @NonNull ImageView subscriberExclusiveBadge) {
        this.rootView = rootView;
        this.viewMoreGroup = viewMoreGroup;
        this.photo = photo;
        this.viewMoreCount = viewMoreCount;
        this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPhotoBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.view_more_group;
            LinearLayout viewMoreGroup = ViewBindings.findChildViewById(view, id);
            if (viewMoreGroup == null) {
                break missingId;
            }
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(view, id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.view_more_count;
            TextView viewMoreCount = ViewBindings.findChildViewById(view, id);
            if (viewMoreCount == null) {
                break missingId;
            }
            id = R.id.subscriber_exclusive_badge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }
            return new CardPhotoBinding((LinearLayout) view, viewMoreGroup, photo, viewMoreCount, subscriberExclusiveBadge);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
