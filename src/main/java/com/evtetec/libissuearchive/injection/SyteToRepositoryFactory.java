/*
 * Supplies AdaptersByClass by calling SyteToPinwheelModule.provideDefaultAdapterDelegate on each
 * get(), and a null result is rejected.
 */
package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyteToRepositoryFactory implements Factory<AdaptersByClass> {
  private final SyteToPinwheelModule module;

  public SyteToRepositoryFactory(SyteToPinwheelModule module) {
    this.module = module;
  }

  public static AdaptersByClass provideRepository(SyteToPinwheelModule module) {
    // A null from the module throws NullPointerException instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultAdapterDelegate());
  }

  @Override
  public AdaptersByClass get() {
    return provideRepository(module);
  }
}
