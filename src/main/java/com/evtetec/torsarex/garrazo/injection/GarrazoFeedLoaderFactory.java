/*
 * Turns a StringResources value into a PrinoTiaConfig by resolving the holder on each get() call
 * and handing it to the module. The static proxyProvideFeedLoader makes the module call and the
 * null check, so both can be reached without a factory instance.
 */
package com.evtetec.torsarex.garrazo.injection;

import app.android.StringResources;
import app.config.PrinoTiaConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PrinoTiaConfig from providePersonalizationMessaging, which takes
 * StringResources; loaderSource is the StringResources holder.
 */
public final class GarrazoFeedLoaderFactory implements Factory<PrinoTiaConfig> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final Provider<StringResources> loaderSource;

  public GarrazoFeedLoaderFactory(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<StringResources> loaderSource) {
    this.module = module;
    this.loaderSource = loaderSource;
  }

  public static GarrazoFeedLoaderFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<StringResources> loaderSource) {
    return new GarrazoFeedLoaderFactory(module, loaderSource);
  }

  public static PrinoTiaConfig proxyProvideFeedLoader(
      GarrazoPrinoTiaDependenciesModule instance,
      final StringResources loaderSource) {
    // Throws a NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePersonalizationMessaging(loaderSource));
  }

  /**
   * Nothing is cached; each call resolves loaderSource again.
   */
  @Override
  public PrinoTiaConfig get() {
    return proxyProvideFeedLoader(module, loaderSource.get());
  }
}
