/*
 * Injects the presenter and the navigation presenter into a ShowsTablet. It delegates to the
 * coordinator-layout base injector's two static helpers, passing each one the matching provider.
 */
package com.torsarex.ui.screen.showstablet;

import com.torsarex.mortar.PresentedCoordinatorLayout_MembersInjector;
import com.torsarex.ui.screen.shows.ShowsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsTablet_MembersInjector implements MembersInjector<ShowsTablet> {
  private final Provider<ShowsPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public ShowsTablet_MembersInjector(
      Provider<ShowsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static MembersInjector<ShowsTablet> create(
      Provider<ShowsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new ShowsTablet_MembersInjector(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(ShowsTablet instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are the only injections for ShowsTablet; its one added field, the side margin, is set
    // by its view binding instead.
    PresentedCoordinatorLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedCoordinatorLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }
}
