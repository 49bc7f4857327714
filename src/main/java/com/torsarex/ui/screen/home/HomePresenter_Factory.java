/*
 * Creates HomePresenter instances for Dagger. Each get call builds a new presenter from the
 * current navigation presenter and analytics providers, then passes it through the members
 * injector before returning it. Any field injection on HomePresenter therefore happens after its
 * constructor has run.
 */
package com.torsarex.ui.screen.home;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HomePresenter get() {
    // injectMembers applies the injector to the freshly built presenter and returns that same
    // instance, so no instance is shared between calls.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(navigationPresenterProvider.get(), analyticsProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, navigationPresenterProvider, analyticsProvider);
  }
}
