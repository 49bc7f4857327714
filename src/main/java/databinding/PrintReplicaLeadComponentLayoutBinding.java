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
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of {@code R.layout.print_replica_lead_component_layout}.
 */
public final class PrintReplicaLeadComponentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView heroTitle;

    @NonNull
    public final TextView heroBottomMeta;

    @NonNull
    public final MaterialButton heroAction3Button;

    @NonNull
    public final TextView subscriptionDisclaimer;

    @NonNull
    public final ActionItemLayoutBinding heroActionText1;

    @NonNull
    public final ActionItemLayoutBinding heroActionText2;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ProgressBar actionSpinner;

    @NonNull
    public final ImageView actionIcon;

    private PrintReplicaLeadComponentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull TextView heroTitle, @NonNull TextView heroBottomMeta, @NonNull MaterialButton heroAction3Button, @NonNull TextView subscriptionDisclaimer, @NonNull ActionItemLayoutBinding heroActionText1, @NonNull ActionItemLayoutBinding heroActionText2, @NonNull TextView actionText, @NonNull ProgressBar actionSpinner, @NonNull ImageView actionIcon) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.heroTitle = heroTitle;
        this.heroBottomMeta = heroBottomMeta;
        this.heroAction3Button = heroAction3Button;
        this.subscriptionDisclaimer = subscriptionDisclaimer;
        this.heroActionText1 = heroActionText1;
        this.heroActionText2 = heroActionText2;
        this.actionText = actionText;
        this.actionSpinner = actionSpinner;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintReplicaLeadComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintReplicaLeadComponentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.print_replica_lead_component_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintReplicaLeadComponentLayoutBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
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
            id = R.id.hero_action_3_button;
            MaterialButton heroAction3Button = ViewBindings.findChildViewById(view, id);
            if (heroAction3Button == null) {
                break missingId;
            }
            id = R.id.subscription_disclaimer;
            TextView subscriptionDisclaimer = ViewBindings.findChildViewById(view, id);
            if (subscriptionDisclaimer == null) {
                break missingId;
            }
            id = R.id.hero_action_text_1;
            View heroActionText1View = ViewBindings.findChildViewById(view, id);
            if (heroActionText1View == null) {
                break missingId;
            }
            ActionItemLayoutBinding heroActionText1 = ActionItemLayoutBinding.bind(heroActionText1View);
            id = R.id.hero_action_text_2;
            View heroActionText2View = ViewBindings.findChildViewById(view, id);
            if (heroActionText2View == null) {
                break missingId;
            }
            ActionItemLayoutBinding heroActionText2 = ActionItemLayoutBinding.bind(heroActionText2View);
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
            return new PrintReplicaLeadComponentLayoutBinding((LinearLayout) view, coverImage, heroTitle, heroBottomMeta, heroAction3Button, subscriptionDisclaimer, heroActionText1, heroActionText2, actionText, actionSpinner, actionIcon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
