package com.torsarex.ui.view.nav;

import com.torsarex.analytics.TorsaRexAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link NavigationView} that makes it injectable by Dagger.
 */
public final class NavigationView_MembersInjector implements MembersInjector<NavigationView> {
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public NavigationView_MembersInjector(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NavigationView> create(
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new NavigationView_MembersInjector(navigationPresenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(NavigationView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
