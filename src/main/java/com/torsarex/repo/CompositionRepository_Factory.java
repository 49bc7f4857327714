/*
 * Produces CompositionRepository objects by fetching a TorsaRexService and a NetworkManager from
 * their providers and handing them to the constructor. No result is kept, so two get calls yield
 * two separate repositories.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositionRepository_Factory implements Factory<CompositionRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public CompositionRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * The dependencies are resolved at call time rather than at construction, so a provider may
   * return a different object on each call.
   */
  @Override
  public CompositionRepository get() {
    return new CompositionRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  public static Factory<CompositionRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new CompositionRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
