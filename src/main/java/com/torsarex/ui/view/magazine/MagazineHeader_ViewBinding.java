package com.torsarex.ui.view.magazine;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

/**
 * Butterknife binding for MagazineHeader: its child views, the peek distance and the six click
 * handlers.
 */
public class MagazineHeader_ViewBinding implements Unbinder {
  private MagazineHeader target;

  private View backButtonView;
  private View restorePurchasesView;
  private View seeIssueHitboxView;
  private View seeIssueTextView;
  private View seePastIssuesView;
  private View signInButtonView;
  private View subscribeButtonView;

  public MagazineHeader_ViewBinding(MagazineHeader target) {
    this(target, target);
  }

  public MagazineHeader_ViewBinding(final MagazineHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClickBack'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.issueTitle = Utils.findRequiredViewAsType(source, R.id.issue_title, "field 'issueTitle'", TextView.class);
    target.issueDate = Utils.findRequiredViewAsType(source, R.id.issue_date, "field 'issueDate'", TextView.class);
    target.topGradient = Utils.findRequiredViewAsType(source, R.id.top_gradient, "field 'topGradient'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.see_issue_text, "field 'seeIssueText' and method 'onClickSeeIssue'");
    target.seeIssueText = Utils.castView(view, R.id.see_issue_text, "field 'seeIssueText'", TextView.class);
    seeIssueTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeIssue();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_issue_hitbox, "field 'seeIssueHitbox' and method 'onClickSeeIssue'");
    target.seeIssueHitbox = view;
    seeIssueHitboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeIssue();
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_purchases, "field 'restorePurchases' and method 'onClickRestorePurchases'");
    target.restorePurchases = Utils.castView(view, R.id.restore_purchases, "field 'restorePurchases'", TextView.class);
    restorePurchasesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRestorePurchases();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onClickSignIn'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_button, "field 'subscribeButton' and method 'onClickSubscribe'");
    target.subscribeButton = Utils.castView(view, R.id.subscribe_button, "field 'subscribeButton'", Button.class);
    subscribeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_past_issues, "method 'onClickSeePastIssues'");
    seePastIssuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeePastIssues();
      }
    });
    target.seeIssueGroup = Utils.findRequiredViewAsType(source, R.id.see_issue_group, "field 'seeIssueGroup'", Group.class);
    target.seePastIssuesGroup = Utils.findRequiredViewAsType(source, R.id.see_past_issues_group, "field 'seePastIssuesGroup'", Group.class);
    target.restorePurchaseGroup = Utils.findRequiredViewAsType(source, R.id.restore_purchase_group, "field 'restorePurchaseGroup'", Group.class);

    Resources res = source.getContext().getResources();
    target.peekDistance = res.getDimensionPixelSize(R.dimen.article_peek);
  }

  @Override
  public void unbind() {
    MagazineHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.headerImage = null;
    target.issueTitle = null;
    target.issueDate = null;
    target.topGradient = null;
    target.seeIssueText = null;
    target.seeIssueHitbox = null;
    target.restorePurchases = null;
    target.signInButton = null;
    target.subscribeButton = null;
    target.seeIssueGroup = null;
    target.seePastIssuesGroup = null;
    target.restorePurchaseGroup = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    seeIssueTextView.setOnClickListener(null);
    seeIssueTextView = null;
    seeIssueHitboxView.setOnClickListener(null);
    seeIssueHitboxView = null;
    restorePurchasesView.setOnClickListener(null);
    restorePurchasesView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    subscribeButtonView.setOnClickListener(null);
    subscribeButtonView = null;
    seePastIssuesView.setOnClickListener(null);
    seePastIssuesView = null;
  }
}
