/*
 * Supplies NetworkReceiver instances by calling RootActivityModule.networkReceiver(). get()
 * repeats that call on every request and rejects a null result with a NullPointerException
 * carrying the given message. create() builds a new factory around a module.
 */
package com.torsarex.ui.activity;

import com.torsarex.app.NetworkReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootActivity_RootActivityModule_NetworkReceiverFactory
    implements Factory<NetworkReceiver> {
  private final RootActivity.RootActivityModule module;

  public RootActivity_RootActivityModule_NetworkReceiverFactory(
      RootActivity.RootActivityModule module) {
    this.module = module;
  }

  @Override
  public NetworkReceiver get() {
    return Preconditions.checkNotNull(
        module.networkReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkReceiver> create(RootActivity.RootActivityModule module) {
    return new RootActivity_RootActivityModule_NetworkReceiverFactory(module);
  }

  /**
   * Proxies {@link RootActivity.RootActivityModule#networkReceiver()}.
   */
  public static NetworkReceiver proxyNetworkReceiver(RootActivity.RootActivityModule instance) {
    // Unlike get(), this returns whatever the module produces, null included.
    return instance.networkReceiver();
  }
}
