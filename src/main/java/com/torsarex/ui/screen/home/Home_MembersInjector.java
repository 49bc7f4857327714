/*
 * Fills a Home view's injected presenter and navigation presenter fields. Both are delegated to
 * PresentedCoordinatorLayout_MembersInjector, which handles fields declared on the base layout
 * class. The static create method and the constructor only store the two providers.
 */
package com.torsarex.ui.screen.home;

import com.torsarex.mortar.PresentedCoordinatorLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public Home_MembersInjector(
      Provider<HomePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(Home instance) {
    // A null target fails at once with a clear message, before either helper call runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed, not resolved instances, so resolution happens inside
    // the helper.
    PresentedCoordinatorLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedCoordinatorLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<Home> create(
      Provider<HomePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new Home_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
