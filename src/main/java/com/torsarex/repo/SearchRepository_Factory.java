/*
 * Supplies SearchRepository objects by reading a TorsaRexService and a NetworkManager from two
 * providers and passing both to the constructor. Nothing is stored between calls, so each get
 * yields a fresh repository.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public SearchRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SearchRepository get() {
    return new SearchRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the factory typed as Factory.
   */
  public static Factory<SearchRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new SearchRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
