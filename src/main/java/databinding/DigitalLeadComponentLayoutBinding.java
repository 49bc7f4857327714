package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed access to the views of {@code R.layout.digital_lead_component_layout}.
 */
public final class DigitalLeadComponentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ProgressBar actionSpinner;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView heroTitle;

    @NonNull
    public final TextView heroBottomMeta;

    @NonNull
    public final ActionItemLayoutBinding heroActionText1;

    @NonNull
    public final ActionItemLayoutBinding heroActionText2;

    @NonNull
    public final ActionItemLayoutBinding heroActionText3;

    @NonNull
    public final TextView subscriptionDisclaimer;

    @NonNull
    public final ImageView heroImage;

    private DigitalLeadComponentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText, @NonNull ProgressBar actionSpinner, @NonNull ImageView actionIcon, @NonNull TextView heroTitle, @NonNull TextView heroBottomMeta, @NonNull ActionItemLayoutBinding heroActionText1, @NonNull ActionItemLayoutBinding heroActionText2, @NonNull ActionItemLayoutBinding heroActionText3, @NonNull TextView subscriptionDisclaimer, @NonNull ImageView heroImage) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.actionSpinner = actionSpinner;
        this.actionIcon = actionIcon;
        this.heroTitle = heroTitle;
        this.heroBottomMeta = heroBottomMeta;
        this.heroActionText1 = heroActionText1;
        this.heroActionText2 = heroActionText2;
        this.heroActionText3 = heroActionText3;
        this.subscriptionDisclaimer = subscriptionDisclaimer;
        this.heroImage = heroImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DigitalLeadComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalLeadComponentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.digital_lead_component_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DigitalLeadComponentLayoutBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.action_spinner;
            ProgressBar actionSpinner = ViewBindings.findChildViewById(view, id);
            if (actionSpinner == null) {
                break missingId;
            }
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(view, id);
            if (actionIcon == null) {
                break missingId;
            }
            id = R.id.hero_title;
            TextView heroTitle = ViewBindings.findChildViewById(view, id);
            if (heroTitle == null) {
                break missingId;
            }
            id = R.id.hero_bottom_meta;
            TextView heroBottomMeta = ViewBindings.findChildViewById(view, id);
            if (heroBottomMeta == null) {
                break missingId;
            }
            id = R.id.hero_action_text1;
            View heroActionText1View = ViewBindings.findChildViewById(view, id);
            if (heroActionText1View == null) {
                break missingId;
            }
            ActionItemLayoutBinding heroActionText1 = ActionItemLayoutBinding.bind(heroActionText1View);
            id = R.id.hero_action_text2;
            View heroActionText2View = ViewBindings.findChildViewById(view, id);
            if (heroActionText2View == null) {
                break missingId;
            }
            ActionItemLayoutBinding heroActionText2 = ActionItemLayoutBinding.bind(heroActionText2View);
            id = R.id.hero_action_text3;
            View heroActionText3View = ViewBindings.findChildViewById(view, id);
            if (heroActionText3View == null) {
                break missingId;
            }
            ActionItemLayoutBinding heroActionText3 = ActionItemLayoutBinding.bind(heroActionText3View);
            id = R.id.subscription_disclaimer;
            TextView subscriptionDisclaimer = ViewBindings.findChildViewById(view, id);
            if (subscriptionDisclaimer == null) {
                break missingId;
            }
            id = R.id.hero_image;
            ImageView heroImage = ViewBindings.findChildViewById(view, id);
            if (heroImage == null) {
                break missingId;
            }
            return new DigitalLeadComponentLayoutBinding((LinearLayout) view, actionText, actionSpinner, actionIcon, heroTitle, heroBottomMeta, heroActionText1, heroActionText2, heroActionText3, subscriptionDisclaimer, heroImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
