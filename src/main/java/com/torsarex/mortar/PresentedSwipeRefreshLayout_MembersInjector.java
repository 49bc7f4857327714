/*
 * A Dagger members injector for PresentedSwipeRefreshLayout that sets its presenter and
 * navPresenter fields from two providers. injectMembers fills both after rejecting a null target.
 * The static helpers each set a single field.
 */
package com.torsarex.mortar;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import mortar.ViewPresenter;

public final class PresentedSwipeRefreshLayout_MembersInjector<P extends ViewPresenter> implements MembersInjector<PresentedSwipeRefreshLayout<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public PresentedSwipeRefreshLayout_MembersInjector(Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static <P extends ViewPresenter> MembersInjector<PresentedSwipeRefreshLayout<P>> create(
      Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    return new PresentedSwipeRefreshLayout_MembersInjector<P>(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(PresentedSwipeRefreshLayout<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.navPresenter = navPresenterProvider.get();
  }

  /**
   * Sets only the presenter field from a fresh provider get(). A null instance fails with the
   * NullPointerException from the field write, because no explicit check is made.
   */
  public static <P extends ViewPresenter> void injectPresenter(
      PresentedSwipeRefreshLayout<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only navPresenter, with the same null behaviour. Callers need both helpers to match what
   * injectMembers does.
   */
  public static <P extends ViewPresenter> void injectNavPresenter(
      PresentedSwipeRefreshLayout<P> instance, Provider<NavigationPresenter> navPresenterProvider) {
    instance.navPresenter = navPresenterProvider.get();
  }
}
