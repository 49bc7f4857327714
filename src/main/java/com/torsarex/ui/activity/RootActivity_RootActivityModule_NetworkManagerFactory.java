/*
 * Supplies NetworkManager instances from RootActivityModule.networkManager(). get() calls the
 * module on each request and throws a NullPointerException with the given message if the module
 * returns null. create() wraps a module in a new factory.
 */
package com.torsarex.ui.activity;

import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootActivity_RootActivityModule_NetworkManagerFactory
    implements Factory<NetworkManager> {
  private final RootActivity.RootActivityModule module;

  public RootActivity_RootActivityModule_NetworkManagerFactory(
      RootActivity.RootActivityModule module) {
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    return Preconditions.checkNotNull(
        module.networkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkManager> create(RootActivity.RootActivityModule module) {
    return new RootActivity_RootActivityModule_NetworkManagerFactory(module);
  }

  /**
   * Proxies {@link RootActivity.RootActivityModule#networkManager()}.
   */
  public static NetworkManager proxyNetworkManager(RootActivity.RootActivityModule instance) {
    // Skips the null check that get() performs, so a null from the module reaches the caller as
    // is.
    return instance.networkManager();
  }
}
