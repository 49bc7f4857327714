/*
 * Dagger factory that builds a new NetworkManager on each get() from three providers, without
 * touching the static instance that NetworkManager.instantiate keeps.
 */
package com.torsarex.api;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AuthenticationHelper> authenticationHelperProvider;

  public NetworkManager_Factory(
      Provider<AppPreferences> prefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticationHelperProvider = authenticationHelperProvider;
  }

  @Override
  public NetworkManager get() {
    // Each call asks every provider once, in constructor argument order, and returns a new object
    // rather than a cached one.
    return new NetworkManager(
        prefsProvider.get(), analyticsProvider.get(), authenticationHelperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read from them until get() runs.
   */
  public static Factory<NetworkManager> create(
      Provider<AppPreferences> prefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider) {
    return new NetworkManager_Factory(prefsProvider, analyticsProvider, authenticationHelperProvider);
  }
}
