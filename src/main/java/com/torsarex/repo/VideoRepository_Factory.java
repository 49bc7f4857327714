/*
 * Builds VideoRepository objects by fetching a TorsaRexService and a NetworkManager from their
 * providers at call time. Since no result is cached, each get constructs a new repository.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public VideoRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public VideoRepository get() {
    return new VideoRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, but typed as the Factory interface.
   */
  public static Factory<VideoRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new VideoRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
