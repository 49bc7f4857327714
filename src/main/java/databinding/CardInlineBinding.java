package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed access to the views of {@code R.layout.card_inline}.
 */
public final class CardInlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout parentConstraint;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView metaDataTag;

    @NonNull
    public final TextView detailTag;

    @NonNull
    public final TextView downloadStatus;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final ReadBadgeBinding readBadge;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView durationBadge;

    @NonNull
    public final MaterialButton overflowButton;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final MaterialButton mediaIcon;

    @NonNull
    public final MaterialTextView titleAvailabilityBadge;

    @NonNull
    public final ImageView subscriberExclusiveBadge;

    private CardInlineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout parentConstraint, @NonNull TextView title, @NonNull TextView metaDataTag, @NonNull TextView detailTag, @NonNull TextView downloadStatus, @NonNull LinearProgressIndicator progressIndicator, @NonNull ReadBadgeBinding readBadge, @NonNull ImageView thumbnail, @NonNull TextView durationBadge, @NonNull MaterialButton overflowButton, @NonNull ImageView downloadIcon, @NonNull MaterialButton mediaIcon, @NonNull MaterialTextView titleAvailabilityBadge, @NonNull ImageView subscriberExclusiveBadge) {
        this.rootView = rootView;
        this.parentConstraint = parentConstraint;
        this.title = title;
        this.metaDataTag = metaDataTag;
        this.detailTag = detailTag;
        this.downloadStatus = downloadStatus;
        this.progressIndicator = progressIndicator;
        this.readBadge = readBadge;
        this.thumbnail = thumbnail;
        this.durationBadge = durationBadge;
        this.overflowButton = overflowButton;
        this.downloadIcon = downloadIcon;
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
    public static CardInlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardInlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_inline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardInlineBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.parent_constraint;
            ConstraintLayout parentConstraint = ViewBindings.findChildViewById(view, id);
            if (parentConstraint == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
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
            id = R.id.duration_badge;
            TextView durationBadge = ViewBindings.findChildViewById(view, id);
            if (durationBadge == null) {
                break missingId;
            }
            id = R.id.overflow_button;
            MaterialButton overflowButton = ViewBindings.findChildViewById(view, id);
            if (overflowButton == null) {
                break missingId;
            }
            id = R.id.download_icon;
            ImageView downloadIcon = ViewBindings.findChildViewById(view, id);
            if (downloadIcon == null) {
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
            return new CardInlineBinding((LinearLayout) view, parentConstraint, title, metaDataTag, detailTag, downloadStatus, progressIndicator, readBadge, thumbnail, durationBadge, overflowButton, downloadIcon, mediaIcon, titleAvailabilityBadge, subscriberExclusiveBadge);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
