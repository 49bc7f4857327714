/*
 * Exposes the ProductSource that ConfigurationModule.provideProductSource derives from
 * TorsaRexEndpoints, resolving the endpoints on every get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import app.endpoint.ProductSource;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Derives a ProductSource from TorsaRexEndpoints. The same endpoints type also feeds
 * ConfigurationServiceFactory and EndpointSettingsFactory.
 */
public final class EndpointConfigFactory implements Factory<ProductSource> {
  private final ConfigurationModule module;

  /**
   * Only queried inside get(); constructing the factory does not resolve the endpoints.
   */
  private final Provider<TorsaRexEndpoints> endpointProvider;

  public EndpointConfigFactory(
      ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ProductSource get() {
    // No ProductSource is cached, so each call runs the module again.
    return provideEndpointConfig(module, endpointProvider.get());
  }

  public static EndpointConfigFactory create(
      ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
    return new EndpointConfigFactory(module, endpointProvider);
  }

  public static ProductSource provideEndpointConfig(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    // A null ProductSource from the module raises NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideProductSource(endpoints));
  }
}
