/*
 * Supplies a ConfigEndpointD by handing the current EndpointConfiguration to
 * ConfigurationModule.provideEndpointViewS. A null result becomes a NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigEndpointD;
import com.evtetec.torsarex.configuration.endpoint.EndpointConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigEndpointDFactory implements Factory<ConfigEndpointD> {
  private final ConfigurationModule module;

  /**
   * Read on every get call, so each ConfigEndpointD is built from whatever configuration the
   * provider returns at that moment.
   */
  private final Provider<EndpointConfiguration> endpointProvider;

  public ConfigEndpointDFactory(ConfigurationModule module,
      Provider<EndpointConfiguration> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  public static ConfigEndpointDFactory create(ConfigurationModule module,
      Provider<EndpointConfiguration> endpointProvider) {
    return new ConfigEndpointDFactory(module, endpointProvider);
  }

  public static ConfigEndpointD provide(ConfigurationModule instance, EndpointConfiguration endpoint) {
    // Uses provideEndpointViewS, which is distinct from the ViewR and ViewQ methods the other
    // endpoint factories call.
    return Preconditions.checkNotNull(instance.provideEndpointViewS(endpoint));
  }

  @Override public ConfigEndpointD get() {
    return provide(module, endpointProvider.get());
  }
}
