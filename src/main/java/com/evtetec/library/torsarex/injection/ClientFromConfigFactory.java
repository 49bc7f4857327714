/*
 * Builds an AdaptersByClass by handing an ImageLoadingDelegate to
 * AdapterModule.createAdapterDelegate. The delegate is pulled from its provider on each get, so
 * the module call runs once per request and this factory caches nothing.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import imageloading.ImageLoadingDelegate;
import javax.inject.Provider;

public final class ClientFromConfigFactory implements Factory<AdaptersByClass> {
  private final AdapterModule module;

  private final Provider<ImageLoadingDelegate> configProvider;

  public ClientFromConfigFactory(AdapterModule module,
      Provider<ImageLoadingDelegate> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ClientFromConfigFactory create(AdapterModule module,
      Provider<ImageLoadingDelegate> configProvider) {
    return new ClientFromConfigFactory(module, configProvider);
  }

  public static AdaptersByClass provideClient(AdapterModule module, ImageLoadingDelegate config) {
    // A null from createAdapterDelegate makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createAdapterDelegate(config));
  }

  @Override
  public AdaptersByClass get() {
    // configProvider is resolved before the module call, and its own scoping decides whether the
    // same delegate comes back each time.
    return ClientFromConfigFactory.provideClient(module, configProvider.get());
  }
}
