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
 * Typed access to the views of {@code R.layout.enhanced_inline_card}.
 */
public final class EnhancedInlineCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView metaDataTag;

    @NonNull
    public final TextView detailTag;

    @NonNull
    public final MaterialButton overflowButton;

    @NonNull
    public final FrameLayout cardContainer;

    @NonNull
    public final TextView downloadStatus;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final ReadBadgeBinding readBadge;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final MaterialButton mediaIcon;

    @NonNull
    public final MaterialTextView titleAvailabilityBadge;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    private EnhancedInlineCardBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView label, @NonNull TextView metaDataTag, @NonNull TextView detailTag, @NonNull MaterialButton overflowButton, @NonNull FrameLayout cardContainer, @NonNull TextView downloadStatus, @NonNull LinearProgressIndicator progressIndicator, @NonNull ImageView downloadIcon, @NonNull ReadBadgeBinding readBadge, @NonNull ImageView thumbnail, @NonNull MaterialButton mediaIcon, @NonNull MaterialTextView titleAvailabilityBadge, @NonNull ImageView subscriberExclusiveBadge) {
        this.rootView = rootView;
        this.title = title;
        this.label = label;
        this.metaDataTag = metaDataTag;
        this.detailTag = detailTag;
        this.overflowButton = overflowButton;
        this.cardContainer = cardContainer;
        this.downloadStatus = downloadStatus;
        this.progressIndicator = progressIndicator;
        this.downloadIcon = downloadIcon;
        this.readBadge = readBadge;
        this.thumbnail = thumbnail;
        this.mediaIcon = mediaIcon;
        this.titleAvailabilityBadge = titleAvailabilityBadge;
        this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhancedInlineCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhancedInlineCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.enhanced_inline_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnhancedInlineCardBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.meta_data_tag;
            TextView metaDataTag = ViewBindings.findChildViewById(view, id);
            if (metaDataTag == null) {
                break missingId;
            }
            id = R.id.detail_tag;
            TextView detailTag = ViewBindings.findChildViewById(view, id);
            if (detailTag == null) {
                break missingId;
            }
            id = R.id.overflow_button;
            MaterialButton overflowButton = ViewBindings.findChildViewById(view, id);
            if (overflowButton == null) {
                break missingId;
            }
            id = R.id.card_container;
            FrameLayout cardContainer = ViewBindings.findChildViewById(view, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = R.id.download_status;
            TextView downloadStatus = ViewBindings.findChildViewById(view, id);
            if (downloadStatus == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.download_icon;
            ImageView downloadIcon = ViewBindings.findChildViewById(view, id);
            if (downloadIcon == null) {
                break missingId;
            }
            id = R.id.read_badge;
            View readBadgeView = ViewBindings.findChildViewById(view, id);
            if (readBadgeView == null) {
                break missingId;
            }
            ReadBadgeBinding readBadge = ReadBadgeBinding.bind(readBadgeView);
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.media_icon;
            MaterialButton mediaIcon = ViewBindings.findChildViewById(view, id);
            if (mediaIcon == null) {
                break missingId;
            }
            id = R.id.title_availability_badge;
            MaterialTextView titleAvailabilityBadge = ViewBindings.findChildViewById(view, id);
            if (titleAvailabilityBadge == null) {
                break missingId;
            }
            id = R.id.subscriber_exclusive_badge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }
            return new EnhancedInlineCardBinding((LinearLayout) view, title, label, metaDataTag, detailTag, overflowButton, cardContainer, downloadStatus, progressIndicator, downloadIcon, readBadge, thumbnail, mediaIcon, titleAvailabilityBadge, subscriberExclusiveBadge);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
