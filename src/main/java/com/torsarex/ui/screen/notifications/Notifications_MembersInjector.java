package com.torsarex.ui.screen.notifications;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.mortar.PresentedLinearLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Notifications_MembersInjector implements MembersInjector<Notifications> {
  private final Provider<NotificationsPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexService> torsaRexServiceProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<NotificationsHelper> notificationsHelperProvider;

  public Notifications_MembersInjector(
      Provider<NotificationsPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  public static MembersInjector<Notifications> create(
      Provider<NotificationsPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new Notifications_MembersInjector(presenterProvider, navigationPresenterProvider,
        appPreferencesProvider, torsaRexServiceProvider, analyticsProvider, notificationsHelperProvider);
  }

  @Override
  public void injectMembers(Notifications instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.torsaRexService = torsaRexServiceProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.notificationsHelper = notificationsHelperProvider.get();
  }
}
