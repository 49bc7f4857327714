/*
 * Maps TorsaRexEndpoints to a CardFeedSource for Dagger. The endpoint provider is held until
 * get(), which resolves it and hands the value to provideEndpointConfiguration. There, a null from
 * the module is turned into a NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import app.endpoint.CardFeedSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CardFeedSource from ConfigurationModule. The module method called is
 * provideCardFeedSource, whose name differs from this factory's.
 */
public final class EndpointConfigurationFactory implements Factory<CardFeedSource> {
  private final ConfigurationModule module;

  /**
   * Resolved on each get(); the factory keeps no endpoints of its own.
   */
  private final Provider<TorsaRexEndpoints> endpointProvider;

  public EndpointConfigurationFactory(ConfigurationModule module,
      Provider<TorsaRexEndpoints> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  public static EndpointConfigurationFactory create(ConfigurationModule module,
      Provider<TorsaRexEndpoints> endpointProvider) {
    return new EndpointConfigurationFactory(module, endpointProvider);
  }

  /**
   * Static, so callers that already have endpoints can build the source without a factory
   * instance.
   */
  public static CardFeedSource provideEndpointConfiguration(ConfigurationModule instance,
      TorsaRexEndpoints endpoints) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardFeedSource(endpoints));
  }

  @Override
  public CardFeedSource get() {
    return provideEndpointConfiguration(module, endpointProvider.get());
  }
}
