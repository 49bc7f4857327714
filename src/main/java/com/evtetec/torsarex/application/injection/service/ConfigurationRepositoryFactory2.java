package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointView;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.f_2;

/**
 * Builds the EndpointView from TorsaRexEndpoints. ConfigurationServiceFactory2 uses the same input
 * to build EndpointConfigurationRepository.
 */
public final class ConfigurationRepositoryFactory2 extends Object implements gs.d_2<EndpointView> {
  private final ConfigurationModule configurationModule;

  private final ws.b_2<TorsaRexEndpoints> endpointProvider;

  public ConfigurationRepositoryFactory2(ConfigurationModule configurationModule,
      ws.b_2<TorsaRexEndpoints> endpointProvider) {
    this.configurationModule = configurationModule;
    this.endpointProvider = endpointProvider;
  }

  public static ConfigurationRepositoryFactory2 create(ConfigurationModule configurationModule,
      ws.b_2<TorsaRexEndpoints> endpointProvider) {
    return new ConfigurationRepositoryFactory2(configurationModule, endpointProvider);
  }

  public static EndpointView provideConfigurationEndpoint(ConfigurationModule configurationModule,
      TorsaRexEndpoints endpoint) {
    return f_2.e(configurationModule.provideEndpointView(endpoint));
  }

  /**
   * Reads endpointProvider on every call. This class holds no EndpointView.
   */
  @Override
  public EndpointView get() {
    return provideConfigurationEndpoint(configurationModule, endpointProvider.get());
  }
}
