/*
 * Supplies a ConfigEndpointB by passing the Endpoints value from endpointProvider to the module's
 * provideEndpointViewG. The Endpoints instance is fetched again on each get(), so the factory
 * holds no endpoint state of its own.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointB;
import com.evtetec.torsarex.configuration.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointBFactory implements Factory<ConfigEndpointB> {
  private final ConfigurationModule module;

  private final Provider<Endpoints> endpointProvider;

  public ConfigEndpointBFactory(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    this.module = module;

    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointBFactory create(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    return new ConfigEndpointBFactory(module, endpointProvider);
  }

  /**
   * The module method used is provideEndpointViewG, so changing which view backs ConfigEndpointB
   * means changing this call. A null result throws NullPointerException.
   */
  public static ConfigEndpointB provideConfigEndpointB(
      ConfigurationModule module, Endpoints endpoint) {
    return Preconditions.checkNotNull(
        module.provideEndpointViewG(endpoint));
  }

  @Override
  public ConfigEndpointB get() {
    return provideConfigEndpointB(module, endpointProvider.get());
  }
}
