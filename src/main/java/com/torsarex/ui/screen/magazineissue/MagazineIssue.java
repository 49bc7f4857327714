package com.torsarex.ui.screen.magazineissue;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.screen.magazineissue.screen.MagazineIssueScreenComponent;
import com.torsarex.ui.view.magazine.MagazineHeader;
import com.torsarex.util.DateUtilsKt;

/**
 * One magazine issue: its header, then the articles in it. A slim top bar (back, date, subscribe)
 * takes over from the header once the header is scrolled away, and in landscape, where the header
 * sits at the side.
 */
@Segue(type = Segue.Type.SLIDE_OVER_UP)
public class MagazineIssue extends PresentedConstraintLayout<MagazineIssuePresenter> {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.side_header) MagazineHeader sideHeader;
  @BindView(R.id.screen_magazine_issue) ConstraintLayout root;
  @BindView(R.id.top_navigation_bar) View topNavBar;
  @BindView(R.id.back_button) ImageView backButton;
  @BindView(R.id.subscribe) TextView subscribe;
  @BindView(R.id.date) TextView date;
  @BindViews({R.id.top_navigation_bar, R.id.date, R.id.subscribe_underline, R.id.subscribe, R.id.back_button})
  View[] topNavComponents;

  private boolean subscribeHidden;

  public MagazineIssue(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      ((MagazineIssueScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (isInEditMode()) {
      return;
    }
    ButterKnife.bind(this);
    sideHeader.setDelegate(presenter);
    sideHeader.setSeeIssueHidden(true);
    sideHeader.setSeePastIssuesHidden(true);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateTopNav();
      }
    });
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    presenter.onConfigurationChanged(newConfig);
    updateTopNav();
  }

  @OnClick(R.id.back_button)
  public void onClickBack() {
    navPresenter.goBack();
  }

  @OnClick(R.id.subscribe)
  public void onClickTopNavAction() {
    presenter.subscribe();
  }

  public void setIssue(IssueModel issue) {
    sideHeader.setIssue(issue);
    date.setText(DateUtilsKt.formatFullMagazineDate(issue.getIssueDate()));
    updateTopNav();
  }

  public void setSubscribeHidden(boolean hidden) {
    subscribeHidden = hidden;
    sideHeader.setSubscribeHidden(hidden);
    updateTopNav();
  }

  /**
   * The top bar shows in landscape, or once the first row (the issue header) is off screen.
   */
  void updateTopNav() {
    boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    RecyclerView.ViewHolder header = recyclerView.findViewHolderForAdapterPosition(0);
    boolean show = landscape || header == null || header.itemView.getBottom() <= topNavBar.getHeight();
    for (View view : topNavComponents) {
      view.setVisibility(show ? VISIBLE : GONE);
    }
    if (subscribeHidden) {
      subscribe.setVisibility(GONE);
      findViewById(R.id.subscribe_underline).setVisibility(GONE);
    }
  }
}
