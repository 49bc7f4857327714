package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.query2.StandardQueryParameters;

/**
 * Supplies StandardQueryParameters from NetworkModule with no dependencies.
 */
public final class StandardQueryParametersFactory implements Factory<StandardQueryParameters> {
  private final NetworkModule networkModule;

  public StandardQueryParametersFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static StandardQueryParametersFactory create(NetworkModule networkModule) {
    return new StandardQueryParametersFactory(networkModule);
  }

  public static StandardQueryParameters provideStandardQueryParameters(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance
        .provideStandardQueryParameters());
  }

  @Override
  public StandardQueryParameters get() {
    // Calls the module on every get(); no value is cached here.
    return provideStandardQueryParameters(networkModule);
  }
}
