/*
 * Supplies a DeepLinkUriFactory from BootstrapBrandModule.provideDeepLinkUriFactory, given
 * StringResources and a ServiceSubcomponent. Despite its name it is a Dagger Factory like the
 * others: get() resolves both providers, strings first, then calls the static
 * provideDeepLinkUriFactory.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.libdeeplink.processing.DeepLinkUriFactory;

import app.android.StringResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeepLinkUriFactoryProvider implements Factory<DeepLinkUriFactory> {
  private final BootstrapBrandModule module;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public DeepLinkUriFactoryProvider(BootstrapBrandModule module,
      Provider<StringResources> stringResourcesProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  @Override
  public DeepLinkUriFactory get() {
    return provideDeepLinkUriFactory(module, stringResourcesProvider.get(), serviceSubcomponentProvider.get());
  }

  public static DeepLinkUriFactoryProvider create(BootstrapBrandModule module,
      Provider<StringResources> stringResourcesProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new DeepLinkUriFactoryProvider(module, stringResourcesProvider, serviceSubcomponentProvider);
  }

  /**
   * The parameter is named configurationComponent, but its type is ServiceSubcomponent, and it is
   * passed to the module unchanged.
   */
  public static DeepLinkUriFactory provideDeepLinkUriFactory(BootstrapBrandModule instance,
      StringResources stringResources, ServiceSubcomponent configurationComponent) {
    // The module's result is checked for null, so a missing factory fails at injection rather than
    // at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkUriFactory(stringResources, configurationComponent));
  }
}
