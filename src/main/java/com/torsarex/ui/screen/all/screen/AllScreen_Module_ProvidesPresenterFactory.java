package com.torsarex.ui.screen.all.screen;

import android.content.Context;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.screen.all.AllPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Factory that wraps AllScreen.Module.providesPresenter so Dagger can call it on demand.
 */
public final class AllScreen_Module_ProvidesPresenterFactory implements Factory<AllPresenter> {
  private final AllScreen.Module module;
  private final Provider<Context> contextProvider;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<TorsaRexService> torsaRexServiceProvider;
  private final Provider<BaseNavigationPresenter> navPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public AllScreen_Module_ProvidesPresenterFactory(
      AllScreen.Module module,
      Provider<Context> contextProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<BaseNavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    // The module is stored as given, with no null check at this point.
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AllPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(
            contextProvider.get(),
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards the module and providers to the constructor.
   */
  public static Factory<AllPresenter> create(
      AllScreen.Module module,
      Provider<Context> contextProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<BaseNavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new AllScreen_Module_ProvidesPresenterFactory(
        module,
        contextProvider,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider);
  }
}
