/*
 * Supplies a SettingsPresenter to a Dagger graph. It holds one Provider per dependency, and on
 * each get it pulls a fresh value from every provider and hands all nine to
 * SettingsScreen.Module.providesPresenter. The constructor, the static create method and get all
 * take or pass these dependencies in the same order, so adding a dependency means changing all
 * three places together. A null result from the module method becomes an exception instead of
 * being returned.
 */
package com.torsarex.ui.screen.settings.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.ui.screen.settings.SettingsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsScreen_Module_ProvidesPresenterFactory implements Factory<SettingsPresenter> {
  /**
   * Module instance whose providesPresenter method does the actual construction; this factory only
   * gathers its arguments.
   */
  private final SettingsScreen.Module module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AuthenticationHelper> authenticationHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get runs.
   */
  public SettingsScreen_Module_ProvidesPresenterFactory(SettingsScreen.Module module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticationHelperProvider = authenticationHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Static entry point that only wraps the constructor and adds no checks of its own, so a null
   * provider surfaces only when get dereferences it.
   */
  public static Factory<SettingsPresenter> create(SettingsScreen.Module module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SettingsScreen_Module_ProvidesPresenterFactory(module, appPreferencesProvider, authenticationRepositoryProvider, navigationPresenterProvider, analyticsProvider, authenticationHelperProvider, subscriptionHelperProvider, notificationsHelperProvider, entitlementsHelperProvider, remoteConfigProvider);
  }

  /**
   * Each call resolves every provider again. Whether two calls yield the same presenter therefore
   * depends on the module method and on the providers' own scoping, not on this class.
   */
  @Override
  public SettingsPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // providesPresenter returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(module.providesPresenter(appPreferencesProvider.get(), authenticationRepositoryProvider.get(), navigationPresenterProvider.get(), analyticsProvider.get(), authenticationHelperProvider.get(), subscriptionHelperProvider.get(), notificationsHelperProvider.get(), entitlementsHelperProvider.get(), remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
