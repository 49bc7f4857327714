/*
 * Hands out FeedRepository objects built from a TorsaRexService and a NetworkManager, both fetched
 * from their providers each time. The factory holds only the providers, so each get creates a new
 * feed repository.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public FeedRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public FeedRepository get() {
    return new FeedRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  /**
   * Returns the same object the constructor would, typed as the Factory interface.
   */
  public static Factory<FeedRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new FeedRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
