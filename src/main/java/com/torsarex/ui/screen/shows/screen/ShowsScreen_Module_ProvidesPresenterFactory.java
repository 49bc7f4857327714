/*
 * Supplies ShowsPresenter instances to Dagger by calling the module's providesPresenter method
 * with one value from each of six providers. The constructor, or the static create method, only
 * stores the module and the providers. Each get() call then resolves every provider and passes the
 * results straight through. Any scoping or reuse of the presenter is up to those providers and the
 * module, not this class. If the module returns null, get() throws a NullPointerException instead
 * of returning it.
 */
package com.torsarex.ui.screen.shows.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.screen.shows.ShowsPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state beyond the module and the providers, so a single instance can serve any number of
 * get() calls.
 */
public final class ShowsScreen_Module_ProvidesPresenterFactory implements Factory<ShowsPresenter> {
  private final ShowsScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RxHelper> rxHelperProvider;

  public ShowsScreen_Module_ProvidesPresenterFactory(
      ShowsScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RxHelper> rxHelperProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.rxHelperProvider = rxHelperProvider;
  }

  @Override
  public ShowsPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in this order on every
    // get(). Nothing here caches the resulting presenter, so a second get() asks the module again.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            appPreferencesProvider.get(),
            rxHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that adds no checks. A null provider only shows up when
   * get() dereferences it.
   */
  public static Factory<ShowsPresenter> create(
      ShowsScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RxHelper> rxHelperProvider) {
    return new ShowsScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        analyticsProvider,
        appPreferencesProvider,
        rxHelperProvider);
  }
}
