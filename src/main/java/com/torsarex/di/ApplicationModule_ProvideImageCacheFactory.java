/*
 * Provides an OkHttp Cache for the injection graph. Each get() obtains the TorsaRexApp from its
 * provider, passes it to provideImageCache() on the held module, and returns the Cache, throwing a
 * NullPointerException if the module returns null.
 */
package com.torsarex.di;

import com.torsarex.app.TorsaRexApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApplicationModule_ProvideImageCacheFactory implements Factory<Cache> {
  private final ApplicationModule module;

  private final Provider<TorsaRexApp> applicationProvider;

  public ApplicationModule_ProvideImageCacheFactory(
      ApplicationModule module, Provider<TorsaRexApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public  Cache get() {
    // No Cache is held here; every call asks the module again, so any reuse of one Cache is left
    // to the module and its providers.
    return Preconditions.checkNotNull(
        module.provideImageCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      ApplicationModule module, Provider<TorsaRexApp> applicationProvider) {
    return new ApplicationModule_ProvideImageCacheFactory(module, applicationProvider);
  }
}
