package com.evtetec.torsarex.application.injection.service;

import app.endpoint.ProductListSource;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Derives a ProductListSource from TorsaRexEndpoints. EndpointConfigFactory derives a single
 * ProductSource from the same input.
 */
public final class ConfigurationServiceFactory implements d_2<ProductListSource> {
  private final ConfigurationModule module;

  private final b_2<TorsaRexEndpoints> endpointProvider;

  public ConfigurationServiceFactory(
      ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ProductListSource get() {
    // Endpoints are fetched on every call; the result is not cached here.
    return provideConfigurationService(module, endpointProvider.get());
  }

  public static ConfigurationServiceFactory create(
      ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
    return new ConfigurationServiceFactory(module, endpointProvider);
  }

  public static ProductListSource provideConfigurationService(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    return f_2.e(instance.provideProductListSource(endpoints));
  }
}
