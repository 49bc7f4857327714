/*
 * Builds MagazineRepository objects on demand from a TorsaRexService provider and a NetworkManager
 * provider. Every get call reads both providers and constructs a new repository, with no caching
 * between calls.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineRepository_Factory implements Factory<MagazineRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public MagazineRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Argument order is service, then network manager, as the repository constructor expects.
   */
  @Override
  public MagazineRepository get() {
    return new MagazineRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  public static Factory<MagazineRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new MagazineRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
