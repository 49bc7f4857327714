package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Preconditions;

/**
 * Supplies the EndpointConfigurationRepository that ConfigurationModule builds from the
 * TorsaRexEndpoints yielded by endpointProvider.
 */
public final class ConfigurationServiceFactory2 extends Object implements dagger.internal.Factory<EndpointConfigurationRepository> {
  private final ConfigurationModule configurationModule;

  private final javax.inject.Provider<TorsaRexEndpoints> endpointProvider;

  public ConfigurationServiceFactory2(ConfigurationModule configurationModule,
      javax.inject.Provider<TorsaRexEndpoints> endpointProvider) {
    this.configurationModule = configurationModule;
    this.endpointProvider = endpointProvider;
  }

  public static ConfigurationServiceFactory2 create(ConfigurationModule configurationModule,
      javax.inject.Provider<TorsaRexEndpoints> endpointProvider) {
    return new ConfigurationServiceFactory2(configurationModule, endpointProvider);
  }

  /**
   * Static so a caller already holding both inputs can build the value without a factory instance;
   * the module result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static EndpointConfigurationRepository provideConfigurationService(
      ConfigurationModule configurationModule, TorsaRexEndpoints endpoint) {
    return Preconditions.checkNotNullFromProvides(configurationModule.provideEndpointConfiguration(endpoint));
  }

  /**
   * Nothing is cached here. Every call reads endpointProvider and calls the module again.
   */
  @Override
  public EndpointConfigurationRepository get() {
    return provideConfigurationService(configurationModule, endpointProvider.get());
  }
}
