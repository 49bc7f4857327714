package com.evtetec.torsarex.application.injection;

import android.app.Application;

import gs.d_2;
import gs.f_2;

/**
 * Exposes the Application held by ApplicationModule. Other factories here take an Application
 * through a provider.
 */
public final class ApplicationFactory implements d_2<Application> {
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
    return f_2.e(instance.getApplication());
  }
}
