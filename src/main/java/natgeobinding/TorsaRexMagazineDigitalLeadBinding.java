package natgeobinding;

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
import databinding.ActionItemLayoutBinding;

/**
 * Typed access to the views of {@code R.layout.torsa_rex_magazine_digital_lead}.
 */
public final class TorsaRexMagazineDigitalLeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final TextView heroTitle;

    @NonNull
    public final TextView heroBottomMeta;

    @NonNull
    public final TextView subscriptionDisclaimer;

    @NonNull
    public final SubscriptionBannerBinding subscriptionBanner;

    @NonNull
    public final ActionItemLayoutBinding heroActionText1;

    @NonNull
    public final ActionItemLayoutBinding heroActionText2;

    private TorsaRexMagazineDigitalLeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView heroImage, @NonNull TextView heroTitle, @NonNull TextView heroBottomMeta, @NonNull TextView subscriptionDisclaimer, @NonNull SubscriptionBannerBinding subscriptionBanner, @NonNull ActionItemLayoutBinding heroActionText1, @NonNull ActionItemLayoutBinding heroActionText2) {
        this.rootView = rootView;
        this.heroImage = heroImage;
        this.heroTitle = heroTitle;
        this.heroBottomMeta = heroBottomMeta;
        this.subscriptionDisclaimer = subscriptionDisclaimer;
        this.subscriptionBanner = subscriptionBanner;
        this.heroActionText1 = heroActionText1;
        this.heroActionText2 = heroActionText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorsaRexMagazineDigitalLeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorsaRexMagazineDigitalLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.torsa_rex_magazine_digital_lead, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorsaRexMagazineDigitalLeadBinding bind(@NonNull View view) {
        // id holds the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.hero_image;
            ImageView heroImage = ViewBindings.findChildViewById(view, id);
            if (heroImage == null) {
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
            id = R.id.subscription_disclaimer;
            TextView subscriptionDisclaimer = ViewBindings.findChildViewById(view, id);
            if (subscriptionDisclaimer == null) {
                break missingId;
            }
            id = R.id.subscription_banner;
            View subscriptionBannerView = ViewBindings.findChildViewById(view, id);
            if (subscriptionBannerView == null) {
                break missingId;
            }
            SubscriptionBannerBinding subscriptionBanner = SubscriptionBannerBinding.bind(subscriptionBannerView);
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
            return new TorsaRexMagazineDigitalLeadBinding((LinearLayout) view, heroImage, heroTitle, heroBottomMeta, subscriptionDisclaimer, subscriptionBanner, heroActionText1, heroActionText2);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
