/*
 * Binds the subscription screen to its layout: it finds the purchase buttons, texts, image and
 * link views in a source view tree, stores six of them on the Subscription target, and attaches
 * click listeners that forward each tap to a handler on the target. The constructor needs to run
 * on the UI thread, and every lookup it makes is required, so a missing or wrongly typed view
 * throws during construction. unbind() undoes the wiring: it clears the target's view fields,
 * detaches every listener and drops the view references. A second call to unbind() throws.
 */
package com.torsarex.ui.screen.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class Subscription_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), which is how a repeated unbind() is detected.
   */
  private Subscription target;

  /**
   * Each of these seven view fields is kept only so unbind() can remove the listener attached
   * here; the target holds no field for the close, restore, terms and privacy views.
   */
  private View individualButtonView;

  private View monthlyButtonView;

  private View annualButtonView;

  private View closeButtonView;

  private View restorePurchasesView;

  private View termsView;

  private View privacyPolicyView;

  @UiThread
  public Subscription_ViewBinding(Subscription target) {
    // Passes the target itself as the root to search, so the ids are looked up inside the
    // Subscription view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public Subscription_ViewBinding(final Subscription target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error message; the same found view then serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.subscribe_individual_button, "field 'individualButton' and method 'onIndividualPurchase'");
    target.individualButton = Utils.castView(view, R.id.subscribe_individual_button, "field 'individualButton'", Button.class);
    individualButtonView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so one tap
    // cannot start two purchase flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndividualPurchase(p0);
      }
    });
    target.subscribeIndividualText = Utils.findRequiredViewAsType(source, R.id.subscription_purchase_individual_text, "field 'subscribeIndividualText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_month_button, "field 'monthlySubscriptionButton' and method 'onMonthlySubscribe'");
    target.monthlySubscriptionButton = Utils.castView(view, R.id.subscribe_month_button, "field 'monthlySubscriptionButton'", Button.class);
    monthlyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlySubscribe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_year_button, "field 'annualSubscriptionButton' and method 'onAnnualSubscribe'");
    target.annualSubscriptionButton = Utils.castView(view, R.id.subscribe_year_button, "field 'annualSubscriptionButton'", Button.class);
    annualButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnualSubscribe(p0);
      }
    });
    target.subscriptionStreamText = Utils.findRequiredViewAsType(source, R.id.subscription_stream_text, "field 'subscriptionStreamText'", TextView.class);
    target.subscriptionStreamImage = Utils.findRequiredViewAsType(source, R.id.stream_image, "field 'subscriptionStreamImage'", ImageView.class);
    // The close view is bound only for its click, and its handler takes no view argument, unlike
    // the others.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // The restore, terms and privacy views, like close, are stored only locally for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.restore_purchases, "method 'onRestorePurchase'");
    restorePurchasesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePurchase(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription_terms, "method 'onTerms'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription_privacy_policy, "method 'onPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and nulls the field before any clearing, so the target is detached first
    // and a second call fails at the null check.
    Subscription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the screen object no longer holds views from this layout.
    target.individualButton = null;
    target.subscribeIndividualText = null;
    target.monthlySubscriptionButton = null;
    target.annualSubscriptionButton = null;
    target.subscriptionStreamText = null;
    target.subscriptionStreamImage = null;

    // Removing each listener matters because each anonymous listener keeps a reference to the
    // target; clearing it stops the view from keeping the screen alive.
    individualButtonView.setOnClickListener(null);
    individualButtonView = null;
    monthlyButtonView.setOnClickListener(null);
    monthlyButtonView = null;
    annualButtonView.setOnClickListener(null);
    annualButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    restorePurchasesView.setOnClickListener(null);
    restorePurchasesView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
