/*
 * Supplies the EndpointView that ConfigurationModule.provideEndpointView derives from a
 * TorsaRexEndpoints value. A factory is built through create or the constructor from the module
 * and a provider. Each get() pulls the endpoints, calls the static provideConfigurationEndpoint
 * and returns its non-null result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointView;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Preconditions;

/**
 * Builds the EndpointView from TorsaRexEndpoints. ConfigurationServiceFactory2 uses the same input
 * to build EndpointConfigurationRepository.
 */
public final class ConfigurationRepositoryFactory2 extends Object implements dagger.internal.Factory<EndpointView> {
  private final ConfigurationModule configurationModule;

  /**
   * Read once per get() and never stored, so each view is built from whatever endpoints the
   * provider returns at that moment.
   */
  private final javax.inject.Provider<TorsaRexEndpoints> endpointProvider;

  public ConfigurationRepositoryFactory2(ConfigurationModule configurationModule,
      javax.inject.Provider<TorsaRexEndpoints> endpointProvider) {
    this.configurationModule = configurationModule;
    this.endpointProvider = endpointProvider;
  }

  public static ConfigurationRepositoryFactory2 create(ConfigurationModule configurationModule,
      javax.inject.Provider<TorsaRexEndpoints> endpointProvider) {
    return new ConfigurationRepositoryFactory2(configurationModule, endpointProvider);
  }

  public static EndpointView provideConfigurationEndpoint(ConfigurationModule configurationModule,
      TorsaRexEndpoints endpoint) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(configurationModule.provideEndpointView(endpoint));
  }

  @Override
  public EndpointView get() {
    return provideConfigurationEndpoint(configurationModule, endpointProvider.get());
  }
}
