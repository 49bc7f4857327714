/*
 * Turns the screen Module's providesPresenter method into a Factory. It holds the module and five
 * providers, and each get() pulls one value from every provider and passes them, in that order, to
 * the module. It caches nothing; the component wraps it in DoubleCheck to keep a single presenter.
 */
package com.torsarex.ui.screen.notificationoptions.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.screen.notificationoptions.NotificationOptionsPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationOptionsScreen_Module_ProvidesPresenterFactory implements Factory<NotificationOptionsPresenter> {
  private final NotificationOptionsScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * Stores the arguments as given, without null checks, so a null provider would only fail once
   * get() runs.
   */
  public NotificationOptionsScreen_Module_ProvidesPresenterFactory(
      NotificationOptionsScreen.Module module,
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
   * Calls each provider's get() once per invocation, so two calls build two presenters. A null
   * from providesPresenter becomes a NullPointerException with the message below.
   */
  @Override
  public NotificationOptionsPresenter get() {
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
   * Static entry point used by the component's initialize; equivalent to calling the constructor
   * with the same arguments in the same order.
   */
  public static Factory<NotificationOptionsPresenter> create(
      NotificationOptionsScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new NotificationOptionsScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider);
  }
}
