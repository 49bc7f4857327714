package com.evtetec.torsarex.application.injection.service;

import gs.d_2;
import gs.f_2;

import app.query2.StandardQueryParameters;

/**
 * Supplies StandardQueryParameters from NetworkModule with no dependencies, whatever the class
 * name suggests.
 */
public final class SessionFactory2 implements d_2<StandardQueryParameters> {
  private final NetworkModule networkModule;

  public SessionFactory2(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static SessionFactory2 create(NetworkModule networkModule) {
    return new SessionFactory2(networkModule);
  }

  public static StandardQueryParameters provideSession(NetworkModule instance) {
    return f_2.e(instance
        .provideStandardQueryParameters());
  }

  @Override
  public StandardQueryParameters get() {
    // Calls the module on every get(); no value is cached here.
    return provideSession(networkModule);
  }
}
