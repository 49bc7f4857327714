/*
 * Supplies EndpointSettings by passing the TorsaRexEndpoints from its provider to
 * ConfigurationModule.provideEndpointSettings. Both the provider and the module are evaluated
 * again on every get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointSettings;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Derives EndpointSettings from the same TorsaRexEndpoints input used by EndpointConfigFactory and
 * ConfigurationServiceFactory.
 */
public final class EndpointSettingsFactory implements Factory<EndpointSettings> {
  private final ConfigurationModule module;

  private final Provider<TorsaRexEndpoints> endpointProvider;

  public EndpointSettingsFactory(
      ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public EndpointSettings get() {
    // Nothing is cached here, so two get() calls may return different EndpointSettings if the
    // provider or the module creates new objects.
    return provideEndpointSettings(module, endpointProvider.get());
  }

  public static EndpointSettingsFactory create(
      ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
    return new EndpointSettingsFactory(module, endpointProvider);
  }

  public static EndpointSettings provideEndpointSettings(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEndpointSettings(endpoints));
  }
}
