/*
 * Dagger factory exposing the Application held by ApplicationModule. It takes no providers, so
 * get() only forwards to provideApplication, which reads getApplication() on each call.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    // A null from getApplication() fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}
