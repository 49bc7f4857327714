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
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.regular_immersive_card}.
 */
public final class RegularImmersiveCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView immersiveImageView;

    @NonNull
    public final StateBadgeBinding stateBadge;

    @NonNull
    public final TextView immersiveDetailTag;

    @NonNull
    public final TextView immersiveHeadlineText;

    @NonNull
    public final ImageView imageTitleLogo;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    @NonNull
    public final MaterialButton immersiveBadge;

    @NonNull
    public final InlineActionItemBinding inline;

    private RegularImmersiveCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView immersiveImageView, @NonNull StateBadgeBinding stateBadge, @NonNull TextView immersiveDetailTag,
            @NonNull TextView immersiveHeadlineText, @NonNull ImageView imageTitleLogo, @NonNull ImageView subscriberExclusiveBadge, @NonNull MaterialButton immersiveBadge, @NonNull InlineActionItemBinding inline) {
        this.rootView = rootView;
        this.immersiveImageView = immersiveImageView;
        this.stateBadge = stateBadge;
        this.immersiveDetailTag = immersiveDetailTag;
        this.immersiveHeadlineText = immersiveHeadlineText;
        this.imageTitleLogo = imageTitleLogo;
        this.subscriberExclusiveBadge = subscriberExclusiveBadge;
        this.immersiveBadge = immersiveBadge;
        this.inline = inline;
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
            id = R.id.state_badge;
            View stateBadgeView = ViewBindings.findChildViewById(view, id);
            if (stateBadgeView == null) {
                break missingId;
            }
            StateBadgeBinding stateBadge = StateBadgeBinding.bind(stateBadgeView);
            id = R.id.immersive_detail_tag;
            TextView immersiveDetailTag = ViewBindings.findChildViewById(view, id);
            if (immersiveDetailTag == null) {
                break missingId;
            }
            id = R.id.immersive_headline_text;
            TextView immersiveHeadlineText = ViewBindings.findChildViewById(view, id);
            if (immersiveHeadlineText == null) {
                break missingId;
            }
            id = R.id.image_title_logo;
            ImageView imageTitleLogo = ViewBindings.findChildViewById(view, id);
            if (imageTitleLogo == null) {
                break missingId;
            }
            id = R.id.subscriber_exclusive_badge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }
            id = R.id.immersive_badge;
            MaterialButton immersiveBadge = ViewBindings.findChildViewById(view, id);
            if (immersiveBadge == null) {
                break missingId;
            }
            id = R.id.inline;
            View inlineView = ViewBindings.findChildViewById(view, id);
            if (inlineView == null) {
                break missingId;
            }
            InlineActionItemBinding inline = InlineActionItemBinding.bind(inlineView);
            return new RegularImmersiveCardBinding((LinearLayout) view, immersiveImageView, stateBadge, immersiveDetailTag,
                    immersiveHeadlineText, imageTitleLogo, subscriberExclusiveBadge, immersiveBadge, inline);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
