/*
 * Shows the credits screen: a back arrow, two descriptions whose trailing words open web pages,
 * and a software credits entry. The constructor injects the NavigationPresenter through the
 * screen's Dagger component. onFinishInflate then binds the views and resources and builds the
 * links, and every navigation goes through that presenter. The Segue annotation marks the screen
 * for a swipe-left transition.
 */
package com.torsarex.ui.screen.credits;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedRelativeLayout;
import com.torsarex.ui.screen.credits.screen.CreditsScreenComponent;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.ViewUtil;
import com.torsarex.util.WebViewUtil;

import javax.inject.Inject;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class Credits extends PresentedRelativeLayout<CreditsPresenter> {

    @Inject NavigationPresenter navigationPresenter;

    @BindView(R.id.back_arrow) ImageView backArrow;
    /**
     * Extra margin, in pixels, passed with the back arrow and its parent to widen the arrow's tap
     * area.
     */
    @BindDimen(R.dimen.back_arrow_margin) int backArrowExtraPadding;

    @BindView(R.id.photo_ark_description) TextView photoArkDescription;
    @BindString(R.string.label_photo_ark_description) String photoArkDescriptionText;
    @BindString(R.string.label_photo_ark_description_link) String photoArkDescriptionLink;
    @BindString(R.string.photo_ark_uri) String photoArkUri;

    @BindView(R.id.your_shot_description) TextView yourShotDescription;
    @BindString(R.string.label_your_shot_description) String yourShotDescriptionText;
    @BindString(R.string.label_your_shot_description_link) String yourShotDescriptionLink;
    @BindString(R.string.your_shot_uri) String yourShotUri;

    public Credits(Context context, AttributeSet attrs) {
        super(context, attrs);

        // isInEditMode is true in the layout editor preview, where no Dagger component is
        // available, so injection is skipped there.
        if (!isInEditMode()) {
            CreditsScreenComponent daggerComponent = (CreditsScreenComponent) DaggerService.getDaggerComponent(context);
            daggerComponent.inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            // Binding must come first, because the setup below reads the bound views, the
            // dimension and the strings.
            ButterKnife.bind(this);

            ViewUtil.expandTouchArea((View) backArrow.getParent(), backArrow, backArrowExtraPadding);

            setupLink(photoArkDescription, photoArkDescriptionText, photoArkDescriptionLink, photoArkUri);
            setupLink(yourShotDescription, yourShotDescriptionText, yourShotDescriptionLink, yourShotUri);
        }
    }

    /**
     * The description must end with descriptionLink, since only its last descriptionLink.length()
     * characters become clickable. For a 40-character description and a 10-character link, the
     * span runs from index 30 to 40. A link longer than the description gives a negative start,
     * and setSpan throws.
     */
    public void setupLink(TextView tv, String description, String descriptionLink, final String uri) {
        SpannableString ss = new SpannableString(description);
        // The link text is the trailing part of the description
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The captured uri is the one passed for this TextView, so each description opens
                // its own page.
                navigationPresenter.goToTorsaRexWebViewScreen(uri);
            }
        }, description.length() - descriptionLink.length(), description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ss);
        // A TextView delivers taps to its ClickableSpan only through a movement method, which the
        // presenter supplies here.
        tv.setMovementMethod(navigationPresenter.getWebViewLinkMovementMethod());
    }

    /**
     * The view binding wires this through a debouncing listener and passes in the clicked view.
     */
    @OnClick(R.id.back_arrow)
    public void onBack(View backArrow) {
        navigationPresenter.goBack();
    }

    /**
     * Opens the software credits page type through the navigation presenter.
     */
    @OnClick(R.id.software_credits)
    public void openSoftwareCredits() {
        navigationPresenter.goToCloseWebViewScreen(WebViewUtil.PageType.CREDITS);
    }
}
