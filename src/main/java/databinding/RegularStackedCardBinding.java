package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.regular_stacked_card}.
 */
public final class RegularStackedCardBinding implements ViewBinding {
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
    public final ImageView stateBadge;

    @NonNull
    public final MaterialButton overflowButton;

    @NonNull
    public final FrameLayout regularStackedContainer;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final View shimmerFirst;

    @NonNull
    public final View shimmerSecond;

    @NonNull
    public final View shimmerThird;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ConstraintLayout layout;

    private RegularStackedCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull TextView subtitle3, @NonNull ImageView stateBadge, @NonNull MaterialButton overflowButton, @NonNull FrameLayout regularStackedContainer, @NonNull ProgressBar progressIndicator, @NonNull View shimmerFirst, @NonNull View shimmerSecond, @NonNull View shimmerThird, @NonNull LinearLayout content, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.stateBadge = stateBadge;
        this.overflowButton = overflowButton;
        this.regularStackedContainer = regularStackedContainer;
        this.progressIndicator = progressIndicator;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.shimmerThird = shimmerThird;
        this.content = content;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegularStackedCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularStackedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.regular_stacked_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegularStackedCardBinding bind(@NonNull View view) {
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
            id = R.id.state_badge;
            ImageView stateBadge = ViewBindings.findChildViewById(view, id);
            if (stateBadge == null) {
                break missingId;
            }
            id = R.id.overflow_button;
            MaterialButton overflowButton = ViewBindings.findChildViewById(view, id);
            if (overflowButton == null) {
                break missingId;
            }
            id = R.id.regular_stacked_container;
            FrameLayout regularStackedContainer = ViewBindings.findChildViewById(view, id);
            if (regularStackedContainer == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(view, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.shimmer_first;
            View shimmerFirst = ViewBindings.findChildViewById(view, id);
            if (shimmerFirst == null) {
                break missingId;
            }
            id = R.id.shimmer_second;
            View shimmerSecond = ViewBindings.findChildViewById(view, id);
            if (shimmerSecond == null) {
                break missingId;
            }
            id = R.id.shimmer_third;
            View shimmerThird = ViewBindings.findChildViewById(view, id);
            if (shimmerThird == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(view, id);
            if (layout == null) {
                break missingId;
            }
            return new RegularStackedCardBinding((LinearLayout) view, image, title, subtitle1, subtitle2, subtitle3, stateBadge, overflowButton, regularStackedContainer, progressIndicator, shimmerFirst, shimmerSecond, shimmerThird, content, layout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
