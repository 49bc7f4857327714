package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import app.endpoint.CardFeedSource;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Supplies CardFeedSource from ConfigurationModule. The module method called is
 * provideEndpointViewL, whose name differs from this factory's.
 */
public final class EndpointConfigurationFactory implements d_2<CardFeedSource> {
  private final ConfigurationModule module;

  private final b_2<TorsaRexEndpoints> endpointProvider;

  public EndpointConfigurationFactory(ConfigurationModule module,
      b_2<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  public static EndpointConfigurationFactory create(ConfigurationModule module,
      b_2<TorsaRexEndpoints> endpointProvider) {
    return new EndpointConfigurationFactory(module, endpointProvider);
  }

  public static CardFeedSource provideEndpointConfiguration(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    return f_2.e(instance.provideEndpointViewL(endpoints));
  }

  @Override
  public CardFeedSource get() {
    // Each call fetches the endpoints anew and calls the module again; nothing is kept between
    // calls.
    return provideEndpointConfiguration(module, endpointProvider.get());
  }
}
