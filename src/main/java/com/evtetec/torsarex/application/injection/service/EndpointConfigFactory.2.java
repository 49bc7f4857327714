package com.evtetec.torsarex.application.injection.service;

import app.endpoint.ProductSource;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Derives a ProductSource from TorsaRexEndpoints. The same endpoints type also feeds
 * ConfigurationServiceFactory and EndpointSettingsFactory.
 */
public final class EndpointConfigFactory implements d_2<ProductSource> {
  private final ConfigurationModule module;

  private final b_2<TorsaRexEndpoints> endpointProvider;

  public EndpointConfigFactory(
      ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ProductSource get() {
    // The endpoints are fetched on each call; no ProductSource is kept here.
    return provideEndpointConfig(module, endpointProvider.get());
  }

  public static EndpointConfigFactory create(
      ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
    return new EndpointConfigFactory(module, endpointProvider);
  }

  public static ProductSource provideEndpointConfig(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    return f_2.e(instance.provideProductSource(endpoints));
  }
}
