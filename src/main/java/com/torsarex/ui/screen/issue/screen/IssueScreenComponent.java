package com.torsarex.ui.screen.issue.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.issue.Issue;

/**
 * Inherits the app- and activity-wide accessors. inject is the only screen-specific method.
 */
public interface IssueScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {
  void inject(Issue issue);
}
