/*
 * Supplies an RxHelper for the injection graph by calling rxHelper() on the held ApplicationModule
 * each time get() runs. A null return becomes a NullPointerException.
 */
package com.torsarex.di;

import com.torsarex.util.RxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_RxHelperFactory implements Factory<RxHelper> {
  private final ApplicationModule module;

  public ApplicationModule_RxHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  RxHelper get() {
    // Nothing is cached, so each call reaches the module again.
    return Preconditions.checkNotNull(
        module.rxHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper> create(ApplicationModule module) {
    return new ApplicationModule_RxHelperFactory(module);
  }
}
