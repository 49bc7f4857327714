package com.evtetec.torsarex.application.injection;

import com.evtetec.libdeeplink.processing.DeepLinkUriFactory;

import app.android.StringResources;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the DeepLinkUriFactory from BootstrapBrandModule using string resources and the service
 * subcomponent.
 */
public final class DeepLinkUriFactoryProvider implements d_2<DeepLinkUriFactory> {
  private final BootstrapBrandModule module;

  private final b_2<StringResources> stringResourcesProvider;

  private final b_2<ServiceSubcomponent> serviceSubcomponentProvider;

  public DeepLinkUriFactoryProvider(BootstrapBrandModule module,
      b_2<StringResources> stringResourcesProvider,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  @Override
  public DeepLinkUriFactory get() {
    return provideDeepLinkUriFactory(module, stringResourcesProvider.get(), serviceSubcomponentProvider.get());
  }

  public static DeepLinkUriFactoryProvider create(BootstrapBrandModule module,
      b_2<StringResources> stringResourcesProvider,
      b_2<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new DeepLinkUriFactoryProvider(module, stringResourcesProvider, serviceSubcomponentProvider);
  }

  /**
   * The configurationComponent parameter is the ServiceSubcomponent that
   * serviceSubcomponentProvider supplies; only the name differs.
   */
  public static DeepLinkUriFactory provideDeepLinkUriFactory(BootstrapBrandModule instance,
      StringResources stringResources, ServiceSubcomponent configurationComponent) {
    return f_2.e(instance.provideDeepLinkUriFactory(stringResources, configurationComponent));
  }
}
