/*
 * Builds ArticleRepository objects from a TorsaRexService and a NetworkManager, each taken from
 * its own provider at the moment of the call. The factory keeps no instance, so every get returns
 * a fresh repository.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleRepository_Factory implements Factory<ArticleRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ArticleRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Service comes first and the network manager second, matching the repository constructor.
   */
  @Override
  public ArticleRepository get() {
    return new ArticleRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  public static Factory<ArticleRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ArticleRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
