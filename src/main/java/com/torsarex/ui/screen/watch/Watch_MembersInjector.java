/*
 * Sets a Watch view's inherited presenter and navigation-presenter members through the
 * PresentedSwipeRefreshLayout member injectors. The presenter member is bound to the
 * WatchPresenter provider and the navigation member to the NavigationPresenter provider.
 */
package com.torsarex.ui.screen.watch;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Watch_MembersInjector implements MembersInjector<Watch> {
  private final Provider<WatchPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public Watch_MembersInjector(
      Provider<WatchPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(Watch instance) {
    // A null view is rejected up front with NullPointerException, before either inherited member
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The explicit type argument ties the inherited presenter member to WatchPresenter. The
    // presenter member is set first, then the navigation presenter, and each provider is passed on
    // as it is.
    PresentedSwipeRefreshLayout_MembersInjector.<WatchPresenter>injectPresenter(
        instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<Watch> create(
      Provider<WatchPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new Watch_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
