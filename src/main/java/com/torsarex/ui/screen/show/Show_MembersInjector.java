/*
 * Sets a Show's presenter and navPresenter from two providers. It passes each provider to the
 * static injection helpers of PresentedSwipeRefreshLayout's injector, since those fields belong to
 * that base class. create is a factory that just pairs the two providers.
 */
package com.torsarex.ui.screen.show;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Show_MembersInjector implements MembersInjector<Show> {
  private final Provider<ShowPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public Show_MembersInjector(
      Provider<ShowPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static MembersInjector<Show> create(
      Provider<ShowPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new Show_MembersInjector(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(Show instance) {
    // A null instance is rejected before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the navigation presenter, each from its own provider.
    PresentedSwipeRefreshLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }
}
