/*
 * Supplies a ConfigEndpointA by passing the Endpoints value from endpointProvider to the module's
 * provideEndpointViewF. The Endpoints instance is fetched again on each get(), so the factory
 * holds no endpoint state of its own.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointA;
import com.evtetec.torsarex.configuration.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointAFactory implements Factory<ConfigEndpointA> {
  private final ConfigurationModule module;

  private final Provider<Endpoints> endpointProvider;

  public ConfigEndpointAFactory(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    this.module = module;

    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointAFactory create(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    return new ConfigEndpointAFactory(module, endpointProvider);
  }

  /**
   * The module method used is provideEndpointViewF, so changing which view backs ConfigEndpointA
   * means changing this call. A null result throws NullPointerException.
   */
  public static ConfigEndpointA provideConfigEndpointA(
      ConfigurationModule module, Endpoints endpoint) {
    return Preconditions.checkNotNull(
        module.provideEndpointViewF(endpoint));
  }

  @Override
  public ConfigEndpointA get() {
    return provideConfigEndpointA(module, endpointProvider.get());
  }
}
