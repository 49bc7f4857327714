/*
 * Builds ShowsHomePresenter instances for Dagger. Each get call asks every provider for a fresh
 * value and passes the navigation presenter, analytics and showFeatured flag to the constructor.
 * It then runs the members injector over the new object before returning it. Nothing is cached
 * here, so every get call constructs a new presenter.
 */
package com.torsarex.ui.screen.showshome;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShowsHomePresenter_Factory implements Factory<ShowsHomePresenter> {
  private final MembersInjector<ShowsHomePresenter> showsHomePresenterMembersInjector;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * Boxed flag that is unboxed when passed to the constructor, so a provider returning null would
   * throw a NullPointerException.
   */
  private final Provider<Boolean> showFeaturedProvider;

  public ShowsHomePresenter_Factory(
      MembersInjector<ShowsHomePresenter> showsHomePresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<Boolean> showFeaturedProvider) {
    this.showsHomePresenterMembersInjector = showsHomePresenterMembersInjector;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.showFeaturedProvider = showFeaturedProvider;
  }

  @Override
  public ShowsHomePresenter get() {
    // Constructor injection happens first, then member injection on the built instance.
    return MembersInjectors.injectMembers(
        showsHomePresenterMembersInjector,
        new ShowsHomePresenter(
            navigationPresenterProvider.get(),
            analyticsProvider.get(),
            showFeaturedProvider.get()));
  }

  /**
   * Static entry point that only stores the four providers; nothing is resolved until get is
   * called.
   */
  public static Factory<ShowsHomePresenter> create(
      MembersInjector<ShowsHomePresenter> showsHomePresenterMembersInjector,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<Boolean> showFeaturedProvider) {
    return new ShowsHomePresenter_Factory(
        showsHomePresenterMembersInjector,
        navigationPresenterProvider,
        analyticsProvider,
        showFeaturedProvider);
  }
}
