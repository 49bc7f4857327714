package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed access to the views of {@code R.layout.enhanced_stacked_card}.
 */
public final class EnhancedStackedCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle1;

    @NonNull
    public final TextView subtitle2;

    @NonNull
    public final TextView subtitle3;

    @NonNull
    public final MaterialTextView titleAvailabilityBadge;

    @NonNull
    public final MaterialButton playIcon;

    @NonNull
    public final StateBadgeBinding stateBadge;

    @NonNull
    public final MaterialButton overflowButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final ReadBadgeBinding readBadgeContainer;

    @NonNull
    public final InlineActionBinding inline;

    private EnhancedStackedCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull TextView subtitle3, @NonNull MaterialTextView titleAvailabilityBadge, @NonNull MaterialButton playIcon, @NonNull StateBadgeBinding stateBadge, @NonNull MaterialButton overflowButton, @NonNull FrameLayout contentContainer, @NonNull LinearProgressIndicator progressIndicator, @NonNull ReadBadgeBinding readBadgeContainer, @NonNull InlineActionBinding inline) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.titleAvailabilityBadge = titleAvailabilityBadge;
        this.playIcon = playIcon;
        this.stateBadge = stateBadge;
        this.overflowButton = overflowButton;
        this.contentContainer = contentContainer;
        this.progressIndicator = progressIndicator;
        this.readBadgeContainer = readBadgeContainer;
        this.inline = inline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhancedStackedCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhancedStackedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.enhanced_stacked_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnhancedStackedCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle1;
            TextView subtitle1 = ViewBindings.findChildViewById(view, id);
            if (subtitle1 == null) {
                break missingId;
            }
            id = R.id.subtitle2;
            TextView subtitle2 = ViewBindings.findChildViewById(view, id);
            if (subtitle2 == null) {
                break missingId;
            }
            id = R.id.subtitle3;
            TextView subtitle3 = ViewBindings.findChildViewById(view, id);
            if (subtitle3 == null) {
                break missingId;
            }
            id = R.id.title_availability_badge;
            MaterialTextView titleAvailabilityBadge = ViewBindings.findChildViewById(view, id);
            if (titleAvailabilityBadge == null) {
                break missingId;
            }
            id = R.id.play_icon;
            MaterialButton playIcon = ViewBindings.findChildViewById(view, id);
            if (playIcon == null) {
                break missingId;
            }
            id = R.id.state_badge;
            View stateBadgeView = ViewBindings.findChildViewById(view, id);
            if (stateBadgeView == null) {
                break missingId;
            }
            StateBadgeBinding stateBadge = StateBadgeBinding.bind(stateBadgeView);
            id = R.id.overflow_button;
            MaterialButton overflowButton = ViewBindings.findChildViewById(view, id);
            if (overflowButton == null) {
                break missingId;
            }
            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.read_badge_container;
            View readBadgeContainerView = ViewBindings.findChildViewById(view, id);
            if (readBadgeContainerView == null) {
                break missingId;
            }
            ReadBadgeBinding readBadgeContainer = ReadBadgeBinding.bind(readBadgeContainerView);
            id = R.id.inline;
            View inlineView = ViewBindings.findChildViewById(view, id);
            if (inlineView == null) {
                break missingId;
            }
            InlineActionBinding inline = InlineActionBinding.bind(inlineView);
            return new EnhancedStackedCardBinding((LinearLayout) view, image, title, subtitle1, subtitle2, subtitle3, titleAvailabilityBadge, playIcon, stateBadge, overflowButton, contentContainer, progressIndicator, readBadgeContainer, inline);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
