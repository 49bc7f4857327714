/*
 * Produces a ShowsHomePresenter on demand by pulling a NavigationPresenter and an analytics object
 * from their providers and passing them to the screen's Module. It keeps no instance itself, so
 * each get() builds a new presenter. DaggerShowsHomeScreenComponent wraps this factory in
 * DoubleCheck to cache one.
 */
package com.torsarex.ui.screen.showshome.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.screen.showshome.ShowsHomePresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowsHomeScreen_Module_ProvidesPresenterFactory implements Factory<ShowsHomePresenter> {
  private final ShowsHomeScreen.Module module;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public ShowsHomeScreen_Module_ProvidesPresenterFactory(ShowsHomeScreen.Module module, Provider<NavigationPresenter> navigationPresenterProvider, Provider<TorsaRexAnalytics> analyticsProvider) {  
    this.module = module;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowsHomePresenter get() {  
    // Both providers are read on every call, and a null result from providesPresenter becomes a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(
        module.providesPresenter(navigationPresenterProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowsHomePresenter> create(ShowsHomeScreen.Module module, Provider<NavigationPresenter> navigationPresenterProvider, Provider<TorsaRexAnalytics> analyticsProvider) {  
    return new ShowsHomeScreen_Module_ProvidesPresenterFactory(module, navigationPresenterProvider, analyticsProvider);
  }
}
