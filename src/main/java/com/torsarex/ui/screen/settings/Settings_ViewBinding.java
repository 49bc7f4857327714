/*
 * Binds the views and click handlers of a Settings screen. The constructor looks up each required
 * view under the source view, assigns it to a field on the target, and attaches a
 * DebouncingOnClickListener that forwards the tap to a method on the target. Every view that gets
 * a listener is also kept in a private field, because unbind needs it later to detach that
 * listener. The constructor also reads the friendsFamilyUrl string from resources. Call unbind
 * once after construction; a second call throws.
 */
package com.torsarex.ui.screen.settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class Settings_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and also serves as the flag that unbind has already run.
   */
  private Settings target;

  /**
   * Each of these view fields holds a view that received a click listener, only so that unbind can
   * clear that listener again.
   */
  private View view2131297222;

  private View view2131297169;

  private View view2131297172;

  private View view2131296938;

  private View view2131297254;

  private View view2131296982;

  private View view2131296507;

  private View view2131296537;

  private View view2131296604;

  private View view2131296608;

  private View view2131297021;

  private View view2131297421;

  private View view2131296999;

  private View view2131296664;

  @UiThread
  public Settings_ViewBinding(Settings target) {
    // The target itself is the root for every lookup, so the Settings view must already contain
    // all the required children when this runs.
    this(target, target);
  }

  @UiThread
  public Settings_ViewBinding(final Settings target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.contentHolder = Utils.findRequiredViewAsType(source, R.id.content_holder, "field 'contentHolder'", ConstraintLayout.class);
    target.settingsScroll = Utils.findRequiredViewAsType(source, R.id.settings_scroll, "field 'settingsScroll'", NestedScrollView.class);
    target.settingsTitle = Utils.findRequiredViewAsType(source, R.id.title_settings, "field 'settingsTitle'", AppCompatTextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", AppCompatTextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.promotionContainer = Utils.findRequiredViewAsType(source, R.id.promotion_container, "field 'promotionContainer'", ConstraintLayout.class);
    target.promotionDivider = Utils.findRequiredView(source, R.id.promotion_divider, "field 'promotionDivider'");
    // subscribe_text both fills a field and gets a click handler, so it is fetched once as a plain
    // View, cast separately for the field, and saved for unbind.
    view = Utils.findRequiredView(source, R.id.subscribe_text, "field 'subscribeButton' and method 'onSubscribe'");
    target.subscribeButton = Utils.castView(view, R.id.subscribe_text, "field 'subscribeButton'", AppCompatButton.class);
    view2131297222 = view;
    // Debouncing ignores a click that arrives before an earlier click has been handled, so a quick
    // double tap runs onSubscribe only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_status_text, "field 'signInStatusButton' and method 'onSignIn'");
    target.signInStatusButton = Utils.castView(view, R.id.sign_in_status_text, "field 'signInStatusButton'", AppCompatButton.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn(p0);
      }
    });
    // signedInContainer is stored as a plain View with no cast, and a tap on it calls onSignOut.
    view = Utils.findRequiredView(source, R.id.signed_in_container, "field 'signedInContainer' and method 'onSignOut'");
    target.signedInContainer = view;
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_token_button, "field 'notificationTokenButton' and method 'onClickNotificationButton'");
    target.notificationTokenButton = Utils.castView(view, R.id.notification_token_button, "field 'notificationTokenButton'", Button.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotificationButton(p0);
      }
    });
    // The two Groups get no listener, so they need no private field for unbind.
    target.restorePurchaseGroup = Utils.findRequiredViewAsType(source, R.id.restore_purchase_group, "field 'restorePurchaseGroup'", Group.class);
    target.subscribeGroup = Utils.findRequiredViewAsType(source, R.id.subscribe_group, "field 'subscribeGroup'", Group.class);
    // From here on, views are looked up only to attach a handler, so the description names just
    // the method and no target field is set.
    view = Utils.findRequiredView(source, R.id.terms_conditions_text, "method 'onTerms'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_text, "method 'onPrivacyPolicy'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_text, "method 'onContactUs'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credits_text, "method 'onCredits'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCredits(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_text, "method 'onFaq'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorites_text, "method 'onFavorites'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavorites(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_purchase_text, "method 'onRestorePurchase'");
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePurchase(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.your_topics_container, "method 'onNotifications'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifications(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reading_options_text, "method 'onReadOptions'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadOptions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_text, "method 'onHistory'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory(p0);
      }
    });

    Context context = source.getContext();
    Resources resources = context.getResources();
    // Resolved through the source view's context at bind time. unbind does not clear it, so the
    // value stays on the target.
    target.friendsFamilyUrl = resources.getString(R.string.friends_and_family_uri);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // call hits the check and throws instead of clearing twice.
    Settings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the Settings screen stop holding its child views once it is
    // unbound.
    target.contentHolder = null;
    target.settingsScroll = null;
    target.settingsTitle = null;
    target.versionName = null;
    target.appBar = null;
    target.promotionContainer = null;
    target.promotionDivider = null;
    target.subscribeButton = null;
    target.signInStatusButton = null;
    target.signedInContainer = null;
    target.notificationTokenButton = null;
    target.restorePurchaseGroup = null;
    target.subscribeGroup = null;

    // Each anonymous listener captures the target. Removing it before the reference is dropped
    // keeps the view from holding the Settings screen alive.
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
