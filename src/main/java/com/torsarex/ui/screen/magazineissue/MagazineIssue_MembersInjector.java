/*
 * Fills a MagazineIssue view's presenter and navigation presenter by handing each provider to the
 * static helpers of PresentedConstraintLayout_MembersInjector, which do the actual assignment. A
 * null instance is rejected before any member is touched.
 */
package com.torsarex.ui.screen.magazineissue;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineIssue_MembersInjector implements MembersInjector<MagazineIssue> {
  private final Provider<MagazineIssuePresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public MagazineIssue_MembersInjector(Provider<MagazineIssuePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(MagazineIssue instance) {
    // Fails fast with a clear message instead of failing later inside a helper call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves rather than resolved values. The presenter is
    // injected first, then the navigation presenter.
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<MagazineIssue> create(
      Provider<MagazineIssuePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new MagazineIssue_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
