package herobinding;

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
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.hero_card}.
 */
public final class HeroCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView heroTitle;

    @NonNull
    public final TextView detailTag;

    @NonNull
    public final MaterialButton callToAction;

    @NonNull
    public final ImageView heroBackgroundImage;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    private HeroCardBinding(@NonNull LinearLayout rootView, @NonNull TextView heroTitle, @NonNull TextView detailTag, @NonNull MaterialButton callToAction, @NonNull ImageView heroBackgroundImage, @NonNull ImageView subscriberExclusiveBadge) {
        this.rootView = rootView;
        this.heroTitle = heroTitle;
        this.detailTag = detailTag;
        this.callToAction = callToAction;
        this.heroBackgroundImage = heroBackgroundImage;
        this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeroCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeroCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hero_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeroCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.hero_title;
            TextView heroTitle = ViewBindings.findChildViewById(view, id);
            if (heroTitle == null) {
                break missingId;
            }
            id = R.id.detail_tag;
            TextView detailTag = ViewBindings.findChildViewById(view, id);
            if (detailTag == null) {
                break missingId;
            }
            id = R.id.call_to_action;
            MaterialButton callToAction = ViewBindings.findChildViewById(view, id);
            if (callToAction == null) {
                break missingId;
            }
            id = R.id.hero_background_image;
            ImageView heroBackgroundImage = ViewBindings.findChildViewById(view, id);
            if (heroBackgroundImage == null) {
                break missingId;
            }
            id = R.id.subscriber_exclusive_badge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }
            return new HeroCardBinding((LinearLayout) view, heroTitle, detailTag, callToAction, heroBackgroundImage, subscriberExclusiveBadge);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
