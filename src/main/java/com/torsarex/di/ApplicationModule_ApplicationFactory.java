/*
 * Supplies the Application object for the injection graph by calling application() on the held
 * ApplicationModule each time get() runs. A null return becomes a NullPointerException.
 */
package com.torsarex.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  Application get() {
    // No result is stored, so repeated get() calls repeat the module call.
    return Preconditions.checkNotNull(
        module.application(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }
}
