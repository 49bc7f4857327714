/*
 * Supplies Toaster instances by calling RootModule.toaster on every get, so any reuse of one
 * Toaster is up to the module; a null result throws NullPointerException.
 */
package com.torsarex.di;

import com.torsarex.util.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_ToasterFactory implements Factory<Toaster> {
  private final RootModule module;

  public RootModule_ToasterFactory(RootModule module) {
    this.module = module;
  }

  @Override public Toaster get() {
    return Preconditions.checkNotNull(
        module.toaster(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Toaster> create(RootModule module) {
    return new RootModule_ToasterFactory(module);
  }
}
