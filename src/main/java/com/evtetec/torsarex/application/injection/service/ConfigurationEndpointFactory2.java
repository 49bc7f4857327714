/*
 * Stores a ConfigurationModule and an endpoints provider at construction and calls neither until
 * get. At that point get resolves the endpoints and passes them to the module.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigurationEndpoint;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives the ConfigurationEndpoint from TorsaRexEndpoints through ConfigurationModule. It shares
 * its input type with ConfigurationServiceFactory3, so changing the TorsaRexEndpoints binding
 * affects both outputs.
 */
public final class ConfigurationEndpointFactory2 implements Factory<ConfigurationEndpoint> {
  private final ConfigurationModule module;

  /**
   * This provider is resolved lazily, and construction never touches it.
   */
  private final Provider<TorsaRexEndpoints> torsaRexEndpointsProvider;

  public ConfigurationEndpointFactory2(
      ConfigurationModule module, Provider<TorsaRexEndpoints> torsaRexEndpointsProvider) {
    this.module = module;
    this.torsaRexEndpointsProvider = torsaRexEndpointsProvider;
  }

  public static ConfigurationEndpointFactory2 create(
      ConfigurationModule module,
      Provider<TorsaRexEndpoints> torsaRexEndpointsProvider) {
    return new ConfigurationEndpointFactory2(module, torsaRexEndpointsProvider);
  }

  /**
   * This static path is shared by get and direct callers. A null from provideConfigurationEndpoint
   * surfaces here as a NullPointerException rather than at a later use.
   */
  public static ConfigurationEndpoint provideConfigurationEndpoint(
      ConfigurationModule instance, TorsaRexEndpoints torsaRexEndpoints) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationEndpoint(torsaRexEndpoints));
  }

  @Override
  public ConfigurationEndpoint get() {
    // Nothing is memoised, so two get calls fetch the endpoints twice and call the module twice.
    return provideConfigurationEndpoint(module, torsaRexEndpointsProvider.get());
  }
}
