/*
 * Supplies a FullCardMapper for the injection graph by calling fullCardMapper() on the held
 * ApplicationModule each time get() runs. It rejects a null result with a NullPointerException.
 */
package com.torsarex.di;

import com.torsarex.api.FullCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FullCardMapperFactory implements Factory<FullCardMapper> {
  private final ApplicationModule module;

  public ApplicationModule_FullCardMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  FullCardMapper get() {
    // Every call reaches the module again; this class keeps no reference to earlier results.
    return Preconditions.checkNotNull(
        module.fullCardMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FullCardMapper> create(ApplicationModule module) {
    return new ApplicationModule_FullCardMapperFactory(module);
  }
}
