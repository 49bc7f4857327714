/*
 * Supplies ApplicationRepository instances by pulling a TorsaRexService and a NetworkManager from
 * two providers and passing them to the constructor in that order. Nothing is cached, so each get
 * call builds a new repository.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationRepository_Factory implements Factory<ApplicationRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ApplicationRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Both providers are asked on every call, so how their scopes are set decides whether the
   * service and manager are shared.
   */
  @Override
  public ApplicationRepository get() {
    return new ApplicationRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  public static Factory<ApplicationRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ApplicationRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
