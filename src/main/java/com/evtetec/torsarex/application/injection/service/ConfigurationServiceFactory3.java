/*
 * Keeps a ConfigurationModule and a TorsaRexEndpoints provider. On each get it resolves the
 * endpoints and asks provideImageTokenSource for the result.
 */
package com.evtetec.torsarex.application.injection.service;

import app.endpoint.ImageTokenSource;

import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ImageTokenSource derived from TorsaRexEndpoints through ConfigurationModule.
 * ConfigurationEndpointFactory2 reads the same endpoints type, so both follow the same
 * TorsaRexEndpoints binding.
 */
public final class ConfigurationServiceFactory3 implements Factory<ImageTokenSource> {
  private final ConfigurationModule module;

  /**
   * This provider is read only inside get, never at construction.
   */
  private final Provider<TorsaRexEndpoints> torsaRexEndpointsProvider;

  public ConfigurationServiceFactory3(
      ConfigurationModule module, Provider<TorsaRexEndpoints> torsaRexEndpointsProvider) {
    this.module = module;
    this.torsaRexEndpointsProvider = torsaRexEndpointsProvider;
  }

  public static ConfigurationServiceFactory3 create(
      ConfigurationModule module,
      Provider<TorsaRexEndpoints> torsaRexEndpointsProvider) {
    return new ConfigurationServiceFactory3(module, torsaRexEndpointsProvider);
  }

  /**
   * This static path is used by get. The module's result is null-checked, so a null becomes a
   * NullPointerException here.
   */
  public static ImageTokenSource provideConfigurationService(
      ConfigurationModule instance, TorsaRexEndpoints torsaRexEndpoints) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageTokenSource(torsaRexEndpoints));
  }

  @Override
  public ImageTokenSource get() {
    // Nothing is cached, so each get rebuilds the token source from freshly requested endpoints.
    return provideConfigurationService(module, torsaRexEndpointsProvider.get());
  }
}
