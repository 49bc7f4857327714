/*
 * Supplies a CommonCardMapper for the injection graph by sending every get() to commonCardMapper()
 * on the held ApplicationModule. It throws a NullPointerException if that method returns null.
 */
package com.torsarex.di;

import com.torsarex.api.CommonCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_CommonCardMapperFactory implements Factory<CommonCardMapper> {
  private final ApplicationModule module;

  public ApplicationModule_CommonCardMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  CommonCardMapper get() {
    // Each call goes back to the module; this factory neither caches nor reuses the mapper it
    // returns.
    return Preconditions.checkNotNull(
        module.commonCardMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonCardMapper> create(ApplicationModule module) {
    return new ApplicationModule_CommonCardMapperFactory(module);
  }
}
