/*
 * Supplies a ConfigEndpointC by passing the EndpointConfiguration from endpointProvider to
 * ConfigurationModule.provideEndpointViewR, rejecting null. ConfigEndpointDFactory and
 * ConfigEndpointFactory2 have the same shape but call provideEndpointViewS and
 * provideEndpointViewQ.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointC;
import com.evtetec.torsarex.configuration.endpoint.EndpointConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointCFactory2 implements Factory<ConfigEndpointC> {
  private final ConfigurationModule module;

  private final Provider<EndpointConfiguration> endpointProvider;

  public ConfigEndpointCFactory2(ConfigurationModule module,
      Provider<EndpointConfiguration> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointCFactory2 create(ConfigurationModule module,
      Provider<EndpointConfiguration> endpointProvider) {
    return new ConfigEndpointCFactory2(module, endpointProvider);
  }

  public static ConfigEndpointC provide(ConfigurationModule instance, EndpointConfiguration endpoint) {
    // The module method's name does not follow the returned type. Keep it pointing at
    // provideEndpointViewR when editing, since each sibling factory uses a different method.
    return Preconditions.checkNotNull(instance.provideEndpointViewR(endpoint));
  }

  @Override public ConfigEndpointC get() {
    return provide(module, endpointProvider.get());
  }
}
