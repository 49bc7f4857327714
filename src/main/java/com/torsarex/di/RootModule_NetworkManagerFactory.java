/*
 * Supplies NetworkManager instances from RootModule.networkManager, calling the module on every
 * get and throwing NullPointerException with the shown message if it returns null; create only
 * wraps the constructor.
 */
package com.torsarex.di;

import com.torsarex.api.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_NetworkManagerFactory implements Factory<NetworkManager> {
  private final RootModule module;

  public RootModule_NetworkManagerFactory(RootModule module) {
    this.module = module;
  }

  @Override public NetworkManager get() {
    return Preconditions.checkNotNull(
        module.networkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkManager> create(RootModule module) {
    return new RootModule_NetworkManagerFactory(module);
  }
}
