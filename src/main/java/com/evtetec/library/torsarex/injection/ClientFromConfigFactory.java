package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;
import imageloading.ImageLoadingDelegate;
import ws.b_2;

/**
 * Another source of AdaptersByClass. Unlike ClientProviderFactory, it goes through AdapterModule
 * and needs an ImageLoadingDelegate.
 */
public final class ClientFromConfigFactory implements d_2<AdaptersByClass> {
  private final AdapterModule module;

  private final b_2<ImageLoadingDelegate> configProvider;

  public ClientFromConfigFactory(AdapterModule module,
      b_2<ImageLoadingDelegate> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ClientFromConfigFactory create(AdapterModule module,
      b_2<ImageLoadingDelegate> configProvider) {
    return new ClientFromConfigFactory(module, configProvider);
  }

  public static AdaptersByClass provideClient(AdapterModule module, ImageLoadingDelegate config) {
    return f_2.e(module.createAdapterDelegate(config));
  }

  @Override
  public AdaptersByClass get() {
    // The delegate is taken from configProvider on each call.
    return ClientFromConfigFactory.provideClient(module, configProvider.get());
  }
}
