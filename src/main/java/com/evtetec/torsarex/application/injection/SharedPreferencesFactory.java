package com.evtetec.torsarex.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements gs.d_2<SharedPreferences> {
  private final ApplicationModule module;

  private final ws.b_2<Application> applicationProvider;

  public SharedPreferencesFactory(ApplicationModule module,
      ws.b_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application provider is read on every call and passed to the module, which returns the
    // SharedPreferences for it.
    return proxyProvidePreferences(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(ApplicationModule module,
      ws.b_2<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidePreferences(ApplicationModule instance,
      Application application) {
    return gs.f_2.e(instance.provideSharedPreferences(application));
  }
}
