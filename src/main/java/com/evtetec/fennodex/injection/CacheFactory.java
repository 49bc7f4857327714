/*
 * Supplies OverflowMenuPreferences by calling FennoDexViewModule.provideStorageManager with the
 * Application taken from its provider, so match this factory by the type it returns when wiring.
 * get() reads the provider on each call and delegates to the static proxy.
 */
package com.evtetec.fennodex.injection;

import android.app.Application;

import ui.prefs.OverflowMenuPreferences;

public final class CacheFactory implements dagger.internal.Factory<OverflowMenuPreferences> {
  private final FennoDexViewModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public CacheFactory(FennoDexViewModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OverflowMenuPreferences get() {
    return proxyProvideCache(module, applicationProvider.get());
  }

  public static CacheFactory create(
      FennoDexViewModule module, javax.inject.Provider<Application> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  public static OverflowMenuPreferences proxyProvideCache(
      FennoDexViewModule instance, Application application) {
    // A null result raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideStorageManager(application));
  }
}
