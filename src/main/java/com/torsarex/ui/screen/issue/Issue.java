package com.torsarex.ui.screen.issue;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.dagger.DaggerService;
import com.torsarex.mortar.PresentedFrameLayout;
import com.torsarex.ui.screen.issue.screen.IssueScreenComponent;

/**
 * The issue screen's view; its presenter only keeps its saved state.
 */
public class Issue extends PresentedFrameLayout<IssuePresenter> {

  public Issue(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      ((IssueScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }
}
