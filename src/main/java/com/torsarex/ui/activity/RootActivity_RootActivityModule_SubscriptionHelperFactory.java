/*
 * Supplies SubscriptionHelper instances from RootActivityModule.subscriptionHelper(). get() asks
 * the module anew on each request and throws a NullPointerException with the given message when
 * the module returns null. create() wraps a module in a fresh factory.
 */
package com.torsarex.ui.activity;

import com.torsarex.api.SubscriptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootActivity_RootActivityModule_SubscriptionHelperFactory
    implements Factory<SubscriptionHelper> {
  private final RootActivity.RootActivityModule module;

  public RootActivity_RootActivityModule_SubscriptionHelperFactory(
      RootActivity.RootActivityModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionHelper get() {
    return Preconditions.checkNotNull(
        module.subscriptionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionHelper> create(RootActivity.RootActivityModule module) {
    return new RootActivity_RootActivityModule_SubscriptionHelperFactory(module);
  }

  /**
   * Proxies {@link RootActivity.RootActivityModule#subscriptionHelper()}.
   */
  public static SubscriptionHelper proxySubscriptionHelper(
      RootActivity.RootActivityModule instance) {
    // Calls the module directly, with no null check, so a null result passes straight to the
    // caller.
    return instance.subscriptionHelper();
  }
}
