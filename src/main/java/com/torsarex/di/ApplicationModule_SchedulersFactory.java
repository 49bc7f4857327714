/*
 * Supplies a SchedulersProvider for the injection graph by calling schedulers() on the held
 * ApplicationModule on every get(). It rejects null with a NullPointerException.
 */
package com.torsarex.di;

import com.torsarex.util.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SchedulersFactory implements Factory<SchedulersProvider> {
  private final ApplicationModule module;

  public ApplicationModule_SchedulersFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  SchedulersProvider get() {
    // No instance is retained here; reuse across calls depends only on the module.
    return Preconditions.checkNotNull(
        module.schedulers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulersProvider> create(ApplicationModule module) {
    return new ApplicationModule_SchedulersFactory(module);
  }
}
