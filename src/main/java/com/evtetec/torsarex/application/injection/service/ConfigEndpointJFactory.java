/*
 * Supplies a ConfigEndpointJ by passing the Endpoints value from endpointProvider to the module's
 * provideEndpointViewE. The Endpoints instance is fetched again on each get(), so the factory
 * holds no endpoint state of its own.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointJ;
import com.evtetec.torsarex.configuration.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointJFactory implements Factory<ConfigEndpointJ> {
  private final ConfigurationModule module;

  private final Provider<Endpoints> endpointProvider;

  public ConfigEndpointJFactory(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    this.module = module;

    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointJFactory create(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    return new ConfigEndpointJFactory(module, endpointProvider);
  }

  /**
   * The module method used is provideEndpointViewE, so changing which view backs ConfigEndpointJ
   * means changing this call. A null result throws NullPointerException.
   */
  public static ConfigEndpointJ provideConfigEndpointJ(
      ConfigurationModule module, Endpoints endpoint) {
    return Preconditions.checkNotNull(
        module.provideEndpointViewE(endpoint));
  }

  @Override
  public ConfigEndpointJ get() {
    return provideConfigEndpointJ(module, endpointProvider.get());
  }
}
