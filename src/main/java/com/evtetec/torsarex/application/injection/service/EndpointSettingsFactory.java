package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointSettings;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Derives EndpointSettings from the same TorsaRexEndpoints input used by EndpointConfigFactory and
 * ConfigurationServiceFactory.
 */
public final class EndpointSettingsFactory implements d_2<EndpointSettings> {
  private final ConfigurationModule module;

  private final b_2<TorsaRexEndpoints> endpointProvider;

  public EndpointSettingsFactory(
      ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public EndpointSettings get() {
    // The endpoints are fetched on each call; nothing here keeps the resulting settings.
    return provideEndpointSettings(module, endpointProvider.get());
  }

  public static EndpointSettingsFactory create(
      ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
    return new EndpointSettingsFactory(module, endpointProvider);
  }

  public static EndpointSettings provideEndpointSettings(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    return f_2.e(instance.provideEndpointSettings(endpoints));
  }
}
