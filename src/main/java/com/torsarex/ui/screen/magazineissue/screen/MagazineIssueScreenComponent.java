/*
 * Declares the screen component's contract: the accessors of ApplicationSingletons and
 * RootSingletons plus injection into MagazineIssue.
 */
package com.torsarex.ui.screen.magazineissue.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.magazineissue.MagazineIssue;

public interface MagazineIssueScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(MagazineIssue magazineIssue);
}
