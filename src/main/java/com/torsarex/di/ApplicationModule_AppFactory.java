/*
 * Supplies the TorsaRexApp instance for the injection graph by passing each get() through to app()
 * on the held ApplicationModule. It fails fast with a NullPointerException when that method
 * returns null.
 */
package com.torsarex.di;

import com.torsarex.app.TorsaRexApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AppFactory implements Factory<TorsaRexApp> {
  private final ApplicationModule module;

  public ApplicationModule_AppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  TorsaRexApp get() {
    // Called afresh on every get(); this class keeps no copy of the result.
    return Preconditions.checkNotNull(
        module.app(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TorsaRexApp> create(ApplicationModule module) {
    return new ApplicationModule_AppFactory(module);
  }
}
