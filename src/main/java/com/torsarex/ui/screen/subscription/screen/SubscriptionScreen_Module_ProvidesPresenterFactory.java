/*
 * Supplies a SubscriptionPresenter to the dependency graph by delegating to
 * SubscriptionScreen.Module.providesPresenter. The constructor or create stores the module and six
 * providers. Each get call then pulls one value from every provider, in the order subscription
 * helper, navigation, analytics, network, preferences and remote config. It passes them to the
 * module and rejects a null result. Nothing is cached here, so each get call runs the module
 * method again.
 */
package com.torsarex.ui.screen.subscription.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.ui.screen.subscription.SubscriptionPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionScreen_Module_ProvidesPresenterFactory implements Factory<SubscriptionPresenter> {
  /**
   * Module instance whose providesPresenter does the actual construction; this factory adds no
   * logic of its own.
   */
  private final SubscriptionScreen.Module module;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public SubscriptionScreen_Module_ProvidesPresenterFactory(
      SubscriptionScreen.Module module,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Providers are only stored here; no dependency is resolved until get runs.
    this.module = module;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying the message below if
    // providesPresenter returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            subscriptionHelperProvider.get(),
            navigationPresenterProvider.get(),
            analyticsProvider.get(),
            networkManagerProvider.get(),
            appPreferencesProvider.get(),
            remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to calling the constructor; it returns the Factory interface type, so
   * callers need not depend on this class.
   */
  public static Factory<SubscriptionPresenter> create(
      SubscriptionScreen.Module module,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SubscriptionScreen_Module_ProvidesPresenterFactory(module, subscriptionHelperProvider, navigationPresenterProvider, analyticsProvider, networkManagerProvider, appPreferencesProvider, remoteConfigProvider);
  }
}
