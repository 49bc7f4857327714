/*
 * Injects an All view by setting its presenter and navigation presenter through the
 * PresentedSwipeRefreshLayout injector helpers, each fed from a provider held here.
 */
package com.torsarex.ui.screen.all;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class All_MembersInjector implements MembersInjector<All> {
  private final Provider<AllPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public All_MembersInjector(
      Provider<AllPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static MembersInjector<All> create(
      Provider<AllPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new All_MembersInjector(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(All instance) {
    // A null view fails at once with NullPointerException, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the navigation presenter, and each helper receives the provider
    // itself rather than a resolved value.
    PresentedSwipeRefreshLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }
}
