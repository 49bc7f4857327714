/*
 * Produces UserRepository objects from a TorsaRexService and a NetworkManager, each resolved
 * through its provider on every call. The factory keeps no instance, so repeated get calls return
 * distinct repositories.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public UserRepository_Factory(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * The service is passed first and the network manager second, in the constructor's order.
   */
  @Override
  public UserRepository get() {
    return new UserRepository(
        torsaRexServiceProvider.get(), networkManagerProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new UserRepository_Factory(torsaRexServiceProvider, networkManagerProvider);
  }
}
