/*
 * Turns HomeScreen.Module.providesPresenter into a Factory. Each get() pulls values from both
 * providers, calls the module and rejects a null result. It keeps no instance of its own;
 * DaggerHomeScreenComponent wraps it in DoubleCheck to share a single presenter.
 */
package com.torsarex.ui.screen.home.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.screen.home.HomePresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreen_Module_ProvidesPresenterFactory
    implements Factory<HomePresenter> {
  private final HomeScreen.Module module;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public HomeScreen_Module_ProvidesPresenterFactory(
      HomeScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are evaluated left to right, so the navigation presenter is fetched before
    // analytics; if either provider throws, the module is never called.
    return Preconditions.checkNotNull(
        module.providesPresenter(navigationPresenterProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; it keeps the three arguments and checks none of them for
   * null.
   */
  public static Factory<HomePresenter> create(
      HomeScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new HomeScreen_Module_ProvidesPresenterFactory(
        module, navigationPresenterProvider, analyticsProvider);
  }
}
