/*
 * Produces NotificationOptionsPresenter instances for Dagger. It keeps one Provider for each
 * constructor argument and a MembersInjector. Each get() builds a new presenter from freshly
 * resolved providers and then applies member injection to it. The static create method only wraps
 * the constructor, so both accept the same six arguments in the same order.
 */
package com.torsarex.ui.screen.notificationoptions;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class NotificationOptionsPresenter_Factory implements Factory<NotificationOptionsPresenter> {

  /**
   * Applied to each presenter after its constructor returns, to fill any injected fields or
   * methods the presenter type declares.
   */
  private final MembersInjector<NotificationOptionsPresenter>
      notificationOptionsPresenterMembersInjector;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until a
   * presenter is requested through get().
   */
  public NotificationOptionsPresenter_Factory(
      MembersInjector<NotificationOptionsPresenter>
          notificationOptionsPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.notificationOptionsPresenterMembersInjector =
        notificationOptionsPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each provider is resolved on every call. The constructor receives them in its declared order:
   * viewFactory, torsaRexService, navPresenter, appPreferences, analytics. Member injection runs
   * only after construction, so injected fields are still unset inside the constructor.
   */
  @Override
  public NotificationOptionsPresenter get() {
    return MembersInjectors.injectMembers(
        notificationOptionsPresenterMembersInjector,
        new NotificationOptionsPresenter(
            viewFactoryProvider.get(),
            torsaRexServiceProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Callers must pass the providers in this order: viewFactory, torsaRexService, navPresenter,
   * appPreferences, analytics. Swapping two providers of different types would not compile, but
   * the order is what matches them to the constructor.
   */
  public static Factory<NotificationOptionsPresenter> create(
      MembersInjector<NotificationOptionsPresenter>
          notificationOptionsPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new NotificationOptionsPresenter_Factory(
        notificationOptionsPresenterMembersInjector,
        viewFactoryProvider,
        torsaRexServiceProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider);
  }
}
