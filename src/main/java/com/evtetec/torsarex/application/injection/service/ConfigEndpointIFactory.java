/*
 * Supplies a ConfigEndpointI by passing the Endpoints value from endpointProvider to the module's
 * provideEndpointViewD. The Endpoints instance is fetched again on each get(), so the factory
 * holds no endpoint state of its own.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointI;
import com.evtetec.torsarex.configuration.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointIFactory implements Factory<ConfigEndpointI> {
  private final ConfigurationModule module;

  private final Provider<Endpoints> endpointProvider;

  public ConfigEndpointIFactory(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    this.module = module;

    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointIFactory create(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    return new ConfigEndpointIFactory(module, endpointProvider);
  }

  /**
   * The module method used is provideEndpointViewD, so changing which view backs ConfigEndpointI
   * means changing this call. A null result throws NullPointerException.
   */
  public static ConfigEndpointI provideConfigEndpointI(
      ConfigurationModule module, Endpoints endpoint) {
    return Preconditions.checkNotNull(
        module.provideEndpointViewD(endpoint));
  }

  @Override
  public ConfigEndpointI get() {
    return provideConfigEndpointI(module, endpointProvider.get());
  }
}
