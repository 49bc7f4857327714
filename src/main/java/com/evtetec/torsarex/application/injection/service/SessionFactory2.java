package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.query2.StandardQueryParameters;

/**
 * Supplies StandardQueryParameters from NetworkModule with no dependencies, whatever the class
 * name suggests.
 */
public final class SessionFactory2 implements Factory<StandardQueryParameters> {
  private final NetworkModule networkModule;

  public SessionFactory2(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static SessionFactory2 create(NetworkModule networkModule) {
    return new SessionFactory2(networkModule);
  }

  public static StandardQueryParameters provideSession(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance
        .provideStandardQueryParameters());
  }

  @Override
  public StandardQueryParameters get() {
    // Calls the module on every get(); no value is cached here.
    return provideSession(networkModule);
  }
}
