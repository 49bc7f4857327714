/*
 * Produces a WebDeepLinkServiceConfiguration by passing a DeepLinkApi and a
 * ConfigurationSubcomponent to the module's provideWebDeepLinkService. The factory holds only the
 * module and two providers. get() resolves them and forwards both values to the static
 * provideCompositeService.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.DeepLinkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompositeServiceFactory implements Factory<WebDeepLinkServiceConfiguration> {
  private final WebDeepLinkModule module;

  private final Provider<DeepLinkApi> apiProvider;

  private final Provider<ConfigurationSubcomponent> configurationProvider;

  public CompositeServiceFactory(WebDeepLinkModule module, Provider<DeepLinkApi> apiProvider,
      Provider<ConfigurationSubcomponent> configurationProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.configurationProvider = configurationProvider;
  }

  public static CompositeServiceFactory create(WebDeepLinkModule module,
      Provider<DeepLinkApi> apiProvider, Provider<ConfigurationSubcomponent> configurationProvider) {
    return new CompositeServiceFactory(module, apiProvider, configurationProvider);
  }

  @Override
  public WebDeepLinkServiceConfiguration get() {
    // Java evaluates arguments left to right, so the API provider is queried before the
    // configuration provider. Both are queried again on every call, because nothing is cached
    // here.
    return provideCompositeService(module, apiProvider.get(), configurationProvider.get());
  }

  public static WebDeepLinkServiceConfiguration provideCompositeService(
      WebDeepLinkModule module, DeepLinkApi api, ConfigurationSubcomponent configuration) {
    // A null from the module throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideWebDeepLinkService(api, configuration));
  }
}
