/*
 * Supplies a ConfigEndpointB from the EndpointConfiguration through
 * ConfigurationModule.provideEndpointViewQ, with a null check on the result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointB;
import com.evtetec.torsarex.configuration.endpoint.EndpointConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class name lacks the B of the type it provides, so go by the Factory type argument
 * ConfigEndpointB when wiring.
 */
public final class ConfigEndpointFactory2 implements Factory<ConfigEndpointB> {
  private final ConfigurationModule module;

  private final Provider<EndpointConfiguration> endpointProvider;

  public ConfigEndpointFactory2(ConfigurationModule module,
      Provider<EndpointConfiguration> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointFactory2 create(ConfigurationModule module,
      Provider<EndpointConfiguration> endpointProvider) {
    return new ConfigEndpointFactory2(module, endpointProvider);
  }

  public static ConfigEndpointB provide(ConfigurationModule instance, EndpointConfiguration endpoint) {
    return Preconditions.checkNotNull(instance.provideEndpointViewQ(endpoint));
  }

  /**
   * Each call resolves the configuration and runs provideEndpointViewQ again; no instance is kept.
   */
  @Override public ConfigEndpointB get() {
    return provide(module, endpointProvider.get());
  }
}
