/*
 * Supplies SharedPreferences that ApplicationModule.provideSharedPreferences obtains from the
 * Application. This code passes no file name or mode, so the module decides which preferences are
 * returned. Each get() draws the Application and calls the module again.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public SharedPreferencesFactory(ApplicationModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvidePreferences(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(ApplicationModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * A null SharedPreferences from the module causes checkNotNullFromProvides to throw a
   * NullPointerException.
   */
  public static SharedPreferences proxyProvidePreferences(ApplicationModule instance,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
