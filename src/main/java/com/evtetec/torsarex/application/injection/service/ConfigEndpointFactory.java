/*
 * Supplies a ConfigEndpoint by passing the Endpoints value from endpointProvider to the module's
 * provideEndpointViewC. The Endpoints instance is fetched again on each get(), so the factory
 * holds no endpoint state of its own.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpoint;
import com.evtetec.torsarex.configuration.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointFactory implements Factory<ConfigEndpoint> {
  private final ConfigurationModule module;

  private final Provider<Endpoints> endpointProvider;

  public ConfigEndpointFactory(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    this.module = module;

    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointFactory create(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    return new ConfigEndpointFactory(module, endpointProvider);
  }

  /**
   * The module method used is provideEndpointViewC, so changing which view backs ConfigEndpoint
   * means changing this call. A null result throws NullPointerException.
   */
  public static ConfigEndpoint provideConfigEndpoint(
      ConfigurationModule module, Endpoints endpoint) {
    return Preconditions.checkNotNull(
        module.provideEndpointViewC(endpoint));
  }

  @Override
  public ConfigEndpoint get() {
    return provideConfigEndpoint(module, endpointProvider.get());
  }
}
