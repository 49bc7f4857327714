/*
 * An issue header that inflates its layout into itself, binds its child views and gets a URL
 * helper injected from the root activity's component. setIssue uses the first image whose role is
 * promo for the background and title, and sets the date from the issue. The sign-in, restore and
 * subscribe controls follow login state from preferences after inflation, on attach and on each
 * setIssue. Most taps go to a MagazineHeaderDelegate, while see-issue taps go once to a click
 * listener. sizeToParent records a height that setVisible restores and setHidden collapses to
 * zero.
 */
package com.torsarex.ui.view.magazine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.RootComponent;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.image.ImageModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.magazine.MagazineHeaderDelegate;
import com.torsarex.util.DateUtilsKt;
import com.torsarex.util.UrlHelper;
import com.torsarex.util.ViewUtil;
import com.torsarex.util.ViewUtilKt;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class MagazineHeader extends ConstraintLayout {

  @BindView(R.id.back_button) ImageView backButton;
  @BindView(R.id.header_image) ImageView headerImage;
  @BindView(R.id.issue_title) TextView issueTitle;
  @BindView(R.id.issue_date) TextView issueDate;
  @BindView(R.id.top_gradient) ImageView topGradient;
  @BindView(R.id.see_issue_text) TextView seeIssueText;
  @BindView(R.id.see_issue_hitbox) View seeIssueHitbox;
  @BindView(R.id.restore_purchases) TextView restorePurchases;
  @BindView(R.id.sign_in_button) Button signInButton;
  @BindView(R.id.subscribe_button) Button subscribeButton;
  @BindView(R.id.see_issue_group) Group seeIssueGroup;
  @BindView(R.id.see_past_issues_group) Group seePastIssuesGroup;
  @BindView(R.id.restore_purchase_group) Group restorePurchaseGroup;
  @Inject UrlHelper urlHelper;
  /**
   * Pixels taken off the parent's height in sizeToParent when shouldPeek is set.
   */
  @BindDimen(R.dimen.article_peek) int peekDistance;

  private IssueModel model;
  private boolean shouldPeek;
  private AppPreferences preferences;
  private MagazineHeaderDelegate headerDelegate;
  private ModelOnClickListener<CommonContentModel> onClickSeeIssueListener;
  /**
   * Height computed by sizeToParent; it stays zero until that runs, so calling setVisible first
   * collapses the header.
   */
  private int height;

  public MagazineHeader(Context context) {
    this(context, null);
  }

  public MagazineHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MagazineHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    // Inflating and binding first means the child views exist before any setter runs.
    initializeViews(context);
    ((RootComponent) DaggerService.getDaggerComponent(ViewUtilKt.findRootActivity(context))).inject(this);
  }

  /**
   * Builds the header for a list, storing the delegate, see-issue listener and peek flag on top of
   * the plain constructor's setup.
   */
  public MagazineHeader(ViewGroup parent, MagazineHeaderDelegate headerDelegate, boolean shouldPeek, ModelOnClickListener<CommonContentModel> onClickSeeIssueListener) {
    this(parent.getContext());
    this.headerDelegate = headerDelegate;
    this.onClickSeeIssueListener = onClickSeeIssueListener;
    this.shouldPeek = shouldPeek;
    ((RootComponent) DaggerService.getDaggerComponent(ViewUtilKt.findRootActivity(parent.getContext()))).inject(this);
  }

  private int getVisibility(boolean hidden) {
    return hidden ? GONE : VISIBLE;
  }

  private void initializeViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with this as root attaches the layout's children directly to this
    // ConstraintLayout.
    View view = inflater.inflate(R.layout.item_magazine_header, this);

    ButterKnife.bind(this, view);

    preferences = new AppPreferences(context);
    // Widens the tap areas of the back button and the restore link by dimension-based padding.
    ViewUtil.expandTouchArea(this, backButton, getResources().getDimensionPixelOffset(R.dimen.magazine_header_back_button_touch_padding));
    ViewUtil.expandTouchArea(this, restorePurchases, getResources().getDimensionPixelOffset(R.dimen.magazine_header_restore_purchase_padding));
  }

  private void setSubscriptionState() {
    // Logged-in users lose the sign-in button; subscription logins lose both the restore and
    // subscribe controls.
    setSignInButtonHidden(preferences.isLoggedIn());
    setRestorePurchasesHidden(preferences.isSubscriptionLogin());
    setSubscribeHidden(preferences.isSubscriptionLogin());
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setSubscriptionState();
  }

  @OnClick(R.id.back_button)
  public void onClickBack() {
    // These click handlers assume a delegate was set through the constructor or setDelegate.
    headerDelegate.goBack();
  }

  @OnClick(R.id.restore_purchases)
  public void onClickRestorePurchases() {
    headerDelegate.restorePurchase();
  }

  @OnClick({R.id.see_issue_hitbox, R.id.see_issue_text})
  public void onClickSeeIssue() {
    // The see-issue click is one-shot: after the first call, the hitbox and text listeners are
    // removed so later taps do nothing.
    if (onClickSeeIssueListener != null) {
      onClickSeeIssueListener.onClicked(model);
      seeIssueHitbox.setOnClickListener(null);
      seeIssueText.setOnClickListener(null);
    }
  }

  @OnClick(R.id.see_past_issues)
  public void onClickSeePastIssues() {
    headerDelegate.shouldScrollHeader();
  }

  @OnClick(R.id.sign_in_button)
  public void onClickSignIn() {
    headerDelegate.signIn();
  }

  @OnClick(R.id.subscribe_button)
  public void onClickSubscribe() {
    headerDelegate.subscribe();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setSubscriptionState();
  }

  public void setBackButtonHidden(boolean hidden) {
    backButton.setVisibility(getVisibility(hidden));
  }

  public void setDelegate(MagazineHeaderDelegate headerDelegate) {
    this.headerDelegate = headerDelegate;
  }

  public void setHeaderDate(String date) {
    // The raw date string is formatted by formatFullMagazineDate and placed into the issue_date
    // string resource.
    issueDate.setText(getContext().getString(R.string.issue_date, DateUtilsKt.formatFullMagazineDate(date)));
  }

  public void setHeaderImage(final String uri) {
    // Loading waits for the next pre-draw so the image view has its laid-out size.
    headerImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Removing itself makes the listener run once for each setHeaderImage call.
        headerImage.getViewTreeObserver().removeOnPreDrawListener(this);
        String url = uri;
        // If either dimension is zero, the original uri is loaded without size parameters.
        if (headerImage.getHeight() > 0 && headerImage.getWidth() > 0) {
          url = urlHelper.getUrlWithHeightAndWidth(uri, headerImage.getHeight(), headerImage.getWidth());
        }
        // A black placeholder shows while Picasso loads.
        Picasso.get().load(url).placeholder(R.color.black).into(headerImage);
        // Returning true lets the current frame draw.
        return true;
      }
    });
  }

  public void setHeaderTitle(String headerTitle) {
    issueTitle.setText(headerTitle);
  }

  public void setHidden() {
    ViewGroup.LayoutParams lp = this.getLayoutParams();
    // A zero height hides the header without changing its visibility; setVisible restores the
    // stored height.
    lp.height = 0;
    this.setLayoutParams(lp);
  }

  public void setIssue(IssueModel model) {
    this.model = model;

    setSubscriptionState();

    // A blank model is the fallback when no promo image exists.
    ImageModel headerImage = new ImageModel();

    // Only the images list is null-checked, not the assets; the first image with role promo is
    // chosen.
    if (model.getAssets().getImages() != null) {
      for (ImageModel image : model.getAssets().getImages()) {
        if (image.getRole() != null && image.getRole().equals("promo")) {
          headerImage = image;
          break;
        }
      }
    }
    if (headerImage.getUri() != null) {
      setHeaderImage(headerImage.getUri());
    }
    setHeaderDate(model.getIssueDate());
    // The title comes from the chosen image, not from the issue.
    setHeaderTitle(headerImage.getTitle());
  }

  public void setOnClickListener(ModelOnClickListener<CommonContentModel> onClickSeeIssueListener) {
    this.onClickSeeIssueListener = onClickSeeIssueListener;
  }

  public void setRestorePurchasesHidden(boolean hidden) {
    restorePurchaseGroup.setVisibility(getVisibility(hidden));
  }

  public void setSeeIssueHidden(boolean hidden) {
    seeIssueGroup.setVisibility(getVisibility(hidden));
  }

  public void setSeePastIssuesHidden(boolean hidden) {
    seePastIssuesGroup.setVisibility(getVisibility(hidden));
  }

  public void setSignInButtonHidden(boolean hidden) {
    signInButton.setVisibility(getVisibility(hidden));
  }

  public void setSubscribeHidden(boolean hidden) {
    subscribeButton.setVisibility(getVisibility(hidden));
  }

  public void setTopGradientHidden(boolean hidden) {
    topGradient.setVisibility(getVisibility(hidden));
  }

  public void setVisible() {
    ViewGroup.LayoutParams lp = this.getLayoutParams();
    lp.height = height;
    this.setLayoutParams(lp);
  }

  public void sizeToParent(ViewGroup parent) {
    // Example: a parent 1920 tall with a peek distance of 120 gives 1800, leaving 120 pixels of
    // the parent uncovered.
    height = parent.getHeight();

    if (shouldPeek) {
      height -= peekDistance;
    }

    ViewGroup.LayoutParams lp = getLayoutParams();

    // Creates params if none exist yet, otherwise updates them in place; setLayoutParams applies
    // either.
    if (lp == null) {
      lp = new ViewGroup.LayoutParams(parent.getWidth(), height);
    } else {
      lp.width = parent.getWidth();
      lp.height = height;
    }

    setLayoutParams(lp);
  }

  public void updateMargins(int magazineDateMargin) {
    // Requires the title's parent to use margin layout params; the same margin is applied at start
    // and end.
    MarginLayoutParams lp = ((MarginLayoutParams) issueTitle.getLayoutParams());
    lp.setMarginStart(magazineDateMargin);
    lp.setMarginEnd(magazineDateMargin);
    issueTitle.setLayoutParams(lp);
  }
}
