/*
 * Presenter for the Issue view, laid out from screen_issue, that hands its own instance state to
 * Icepick when Mortar loads and saves it.
 */
package com.torsarex.ui.screen.issue;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.flow.Layout;

import icepick.Icepick;

import mortar.ViewPresenter;

@Layout(R.layout.screen_issue)
public class IssuePresenter extends ViewPresenter<Issue> {

  @Override protected void onLoad(Bundle bundle) {
    Icepick.restoreInstanceState(this, bundle);
  }

  @Override protected void onSave(Bundle bundle) {
    Icepick.saveInstanceState(this, bundle);
  }
}
