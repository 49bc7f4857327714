/*
 * Component contract for the issue screen: the shared singleton accessors plus injection of an
 * Issue view.
 */
package com.torsarex.ui.screen.issue.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.issue.Issue;

public interface IssueScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(Issue issue);
}
