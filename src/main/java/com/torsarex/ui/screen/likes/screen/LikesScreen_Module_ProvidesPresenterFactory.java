/*
 * Turns the module's providesPresenter method into a Factory: the five providers given at
 * construction are asked for their values on each get(), and the module builds a presenter from
 * them. Nothing is cached here, so each get() yields a new presenter; the component wraps this
 * factory in DoubleCheck to keep one.
 */
package com.torsarex.ui.screen.likes.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.screen.likes.LikesPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikesScreen_Module_ProvidesPresenterFactory implements Factory<LikesPresenter> {
  /**
   * The module whose providesPresenter does the work; it is fixed at construction.
   */
  private final LikesScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public LikesScreen_Module_ProvidesPresenterFactory(
      LikesScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers run in argument order: view factory, service, navigation presenter, preferences,
   * analytics, and a throw from one stops the rest. A null from the module becomes a
   * NullPointerException.
   */
  @Override
  public LikesPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; no argument is checked for null here, so a null provider fails only
   * when get() calls it.
   */
  public static Factory<LikesPresenter> create(
      LikesScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new LikesScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider);
  }
}
