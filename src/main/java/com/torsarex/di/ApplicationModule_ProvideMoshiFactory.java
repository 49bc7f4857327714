/*
 * Supplies a Moshi instance for the injection graph by calling provideMoshi() on the held module
 * on each get(). A null result is rejected with a NullPointerException.
 */
package com.torsarex.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMoshiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  Moshi get() {
    // Results are not cached, so each call may yield a distinct instance unless the module reuses
    // one.
    return Preconditions.checkNotNull(
        module.provideMoshi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(ApplicationModule module) {
    return new ApplicationModule_ProvideMoshiFactory(module);
  }
}
