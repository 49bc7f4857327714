/*
 * Creates AuthenticationRepository objects from a single TorsaRexService provider, which is
 * queried again on every get. Repeated calls therefore return distinct repositories.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  public AuthenticationRepository_Factory(Provider<TorsaRexService> torsaRexServiceProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return new AuthenticationRepository(torsaRexServiceProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<AuthenticationRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider) {
    return new AuthenticationRepository_Factory(torsaRexServiceProvider);
  }
}
