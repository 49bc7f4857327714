/*
 * Supplies a ConfigEndpointC by passing the Endpoints value from endpointProvider to the module's
 * provideEndpointViewH. The Endpoints instance is fetched again on each get(), so the factory
 * holds no endpoint state of its own.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointC;
import com.evtetec.torsarex.configuration.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointCFactory implements Factory<ConfigEndpointC> {
  private final ConfigurationModule module;

  private final Provider<Endpoints> endpointProvider;

  public ConfigEndpointCFactory(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    this.module = module;

    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointCFactory create(
      ConfigurationModule module, Provider<Endpoints> endpointProvider) {
    return new ConfigEndpointCFactory(module, endpointProvider);
  }

  /**
   * The module method used is provideEndpointViewH, so changing which view backs ConfigEndpointC
   * means changing this call. A null result throws NullPointerException.
   */
  public static ConfigEndpointC provideConfigEndpointC(
      ConfigurationModule module, Endpoints endpoint) {
    return Preconditions.checkNotNull(
        module.provideEndpointViewH(endpoint));
  }

  @Override
  public ConfigEndpointC get() {
    return provideConfigEndpointC(module, endpointProvider.get());
  }
}
