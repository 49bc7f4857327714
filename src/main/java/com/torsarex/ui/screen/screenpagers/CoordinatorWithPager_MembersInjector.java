/*
 * Fills the injected fields of a CoordinatorWithPager view. injectMembers rejects a null instance,
 * then hands the presenter provider and the NavigationPresenter provider to the static helpers of
 * PresentedCoordinatorLayout_MembersInjector. The type parameter P ties the presenter provider to
 * the view's own presenter type, so each pager subclass gets its matching
 * CoordinatorWithPagerPresenter.
 */
package com.torsarex.ui.screen.screenpagers;

import com.torsarex.mortar.PresentedCoordinatorLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoordinatorWithPager_MembersInjector<P extends CoordinatorWithPagerPresenter>
    implements MembersInjector<CoordinatorWithPager<P>> {
  private final Provider<P> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public CoordinatorWithPager_MembersInjector(Provider<P> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static <P extends CoordinatorWithPagerPresenter> MembersInjector<CoordinatorWithPager<P>> create(Provider<P> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new CoordinatorWithPager_MembersInjector<P>(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(CoordinatorWithPager<P> instance) {
    // A null view fails here with a specific message, before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the navigation presenter, so the providers are used in that
    // order.
    PresentedCoordinatorLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedCoordinatorLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }
}
