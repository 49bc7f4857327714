package com.evtetec.torsarex.garrazo.injection;

import app.android.StringResources;
import app.config.PrinoTiaConfig;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the PrinoTiaConfig from providePersonalizationMessaging, which takes
 * StringResources; loaderSource is the StringResources holder.
 */
public final class GarrazoFeedLoaderFactory implements d_2<PrinoTiaConfig> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final b_2<StringResources> loaderSource;

  public GarrazoFeedLoaderFactory(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<StringResources> loaderSource) {
    this.module = module;
    this.loaderSource = loaderSource;
  }

  public static GarrazoFeedLoaderFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<StringResources> loaderSource) {
    return new GarrazoFeedLoaderFactory(module, loaderSource);
  }

  public static PrinoTiaConfig proxyProvideFeedLoader(
      GarrazoPrinoTiaDependenciesModule instance,
      final StringResources loaderSource) {
    return f_2.e(
        instance.providePersonalizationMessaging(loaderSource));
  }

  @Override
  public PrinoTiaConfig get() {
    // The StringResources holder is resolved on every call and the module is asked again. Nothing
    // is cached.
    return proxyProvideFeedLoader(module, loaderSource.get());
  }
}
