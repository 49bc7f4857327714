/*
 * Builds a Context on demand for the injection graph: get() asks the ApplicationModule given at
 * construction for appContext() and returns the result. If the module returns null, it throws a
 * NullPointerException with the message below.
 */
package com.torsarex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AppContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_AppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  Context get() {
    // Nothing is cached here, so each get() call reaches appContext() again; any sharing of one
    // Context is up to the module itself.
    return Preconditions.checkNotNull(
        module.appContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_AppContextFactory(module);
  }
}
