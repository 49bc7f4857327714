/*
 * Fills the Dagger-injected members of a ShowsHome view. injectMembers rejects a null view, then
 * hands the view to the static helpers of PresentedCoordinatorLayout_MembersInjector. The
 * presenter provider goes first, followed by the navigation presenter provider.
 */
package com.torsarex.ui.screen.showshome;

import com.torsarex.mortar.PresentedCoordinatorLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsHome_MembersInjector implements MembersInjector<ShowsHome> {
  private final Provider<ShowsHomePresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public ShowsHome_MembersInjector(
      Provider<ShowsHomePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static MembersInjector<ShowsHome> create(
      Provider<ShowsHomePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new ShowsHome_MembersInjector(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(ShowsHome instance) {
    // A null view fails fast here instead of being passed on to the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedCoordinatorLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedCoordinatorLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }
}
