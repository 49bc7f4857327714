/*
 * Supplies Toaster instances by calling RootActivityModule.toaster() on every get(), and turns a
 * null result into a NullPointerException with the given message. The static proxy calls the same
 * module method without that check.
 */
package com.torsarex.ui.activity;

import com.torsarex.util.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootActivity_RootActivityModule_ToasterFactory implements Factory<Toaster> {
  private final RootActivity.RootActivityModule module;

  public RootActivity_RootActivityModule_ToasterFactory(RootActivity.RootActivityModule module) {
    this.module = module;
  }

  @Override
  public Toaster get() {
    return Preconditions.checkNotNull(
        module.toaster(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Toaster> create(RootActivity.RootActivityModule module) {
    return new RootActivity_RootActivityModule_ToasterFactory(module);
  }

  /**
   * Proxies {@link RootActivity.RootActivityModule#toaster()}.
   */
  public static Toaster proxyToaster(RootActivity.RootActivityModule instance) {
    return instance.toaster();
  }
}
