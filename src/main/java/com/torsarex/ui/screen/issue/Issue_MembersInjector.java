/*
 * Injects Issue instances for Dagger: injectMembers rejects a null target with
 * NullPointerException and otherwise passes the instance and its stored IssuePresenter provider to
 * the shared PresentedFrameLayout presenter injector.
 */
package com.torsarex.ui.screen.issue;

import com.torsarex.mortar.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Issue_MembersInjector implements MembersInjector<Issue> {
  private final Provider<IssuePresenter> presenterProvider;

  public Issue_MembersInjector(Provider<IssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Issue> create(Provider<IssuePresenter> presenterProvider) {
    return new Issue_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Issue instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether the view gets a new or a shared presenter is up to the provider given to create.
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
