/*
 * Fills a Shows view's presenter and navigation presenter, fields that Shows inherits rather than
 * declares, by passing each provider to the shared PresentedCoordinatorLayout injector helpers.
 */
package com.torsarex.ui.screen.shows;

import com.torsarex.mortar.PresentedCoordinatorLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Shows_MembersInjector implements MembersInjector<Shows> {
  private final Provider<ShowsPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public Shows_MembersInjector(
      Provider<ShowsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(Shows instance) {
    // A null target is rejected at once with a clear message instead of failing inside a helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Shows calls inject from its constructor, so both fields are set before onFinishInflate reads
    // navPresenter.
    PresentedCoordinatorLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedCoordinatorLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<Shows> create(
      Provider<ShowsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new Shows_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
