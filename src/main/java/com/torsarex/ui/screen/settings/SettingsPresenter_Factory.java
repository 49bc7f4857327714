/*
 * Builds a SettingsPresenter in two stages on each get() call. First the constructor receives ten
 * dependencies pulled from their providers. Then the stored members injector runs on the finished
 * object. The constructor and create() only store the eleven arguments, so nothing is resolved
 * until get(). Because injection happens after the constructor returns, the constructor cannot use
 * anything that injection sets. Code that reads those members sees them only once get() has
 * finished.
 */
package com.torsarex.ui.screen.settings;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RemoteConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Applied to every presenter after construction, for any injection the constructor's ten
   * parameters do not cover.
   */
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
  /**
   * Supplies the boxed Boolean used as the first constructor argument. get() queries it once per
   * presenter, so each presenter reads the value current at that moment.
   */
  private final Provider<Boolean> shouldRestoreOnLoadProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<AuthenticationHelper> authenticationHelperProvider;
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;
  private final Provider<NotificationsHelper> notificationsHelperProvider;
  private final Provider<EntitlementsHelper> entitlementsHelperProvider;
  private final Provider<RemoteConfig> remoteConfigProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<Boolean> shouldRestoreOnLoadProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.shouldRestoreOnLoadProvider = shouldRestoreOnLoadProvider;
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

  @Override
  public SettingsPresenter get() {
    // The constructor arguments are evaluated left to right, so the providers are queried in field
    // order from shouldRestoreOnLoadProvider to remoteConfigProvider. The presenter is fully built
    // before MembersInjectors.injectMembers runs the injector on it and returns that same
    // instance. If any provider throws, no presenter is built and the injector never runs.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector,
        new SettingsPresenter(
            shouldRestoreOnLoadProvider.get(),
            appPreferencesProvider.get(),
            authenticationRepositoryProvider.get(),
            navigationPresenterProvider.get(),
            analyticsProvider.get(),
            authenticationHelperProvider.get(),
            subscriptionHelperProvider.get(),
            notificationsHelperProvider.get(),
            entitlementsHelperProvider.get(),
            remoteConfigProvider.get()));
  }

  /**
   * Returns a new factory that holds the eleven arguments unchanged. Like the constructor, it
   * resolves nothing, so a provider that fails only shows the failure on the first get().
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<Boolean> shouldRestoreOnLoadProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector,
        shouldRestoreOnLoadProvider,
        appPreferencesProvider,
        authenticationRepositoryProvider,
        navigationPresenterProvider,
        analyticsProvider,
        authenticationHelperProvider,
        subscriptionHelperProvider,
        notificationsHelperProvider,
        entitlementsHelperProvider,
        remoteConfigProvider);
  }
}
