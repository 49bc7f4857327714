/*
 * Supplies a ProductListSource by calling ConfigurationModule.provideProductListSource with the
 * TorsaRexEndpoints from its provider, once per get() call with no caching.
 */
package com.evtetec.torsarex.application.injection.service;

import app.endpoint.ProductListSource;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Derives a ProductListSource from TorsaRexEndpoints. EndpointConfigFactory derives a single
 * ProductSource from the same input.
 */
public final class ConfigurationServiceFactory implements Factory<ProductListSource> {
  private final ConfigurationModule module;

  /**
   * EndpointSettingsFactory takes the same TorsaRexEndpoints type and the same module type, so
   * changes to how endpoints are bound affect both.
   */
  private final Provider<TorsaRexEndpoints> endpointProvider;

  public ConfigurationServiceFactory(
      ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ProductListSource get() {
    return provideConfigurationService(module, endpointProvider.get());
  }

  public static ConfigurationServiceFactory create(
      ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
    return new ConfigurationServiceFactory(module, endpointProvider);
  }

  public static ProductListSource provideConfigurationService(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    // A null from the module throws NullPointerException instead of binding a null source.
    return Preconditions.checkNotNullFromProvides(instance.provideProductListSource(endpoints));
  }
}
