/*
 * Creates PurchaseRepository objects from a TorsaRexService obtained from one provider. Each get
 * call asks that provider again and returns a new repository.
 */
package com.torsarex.repo;

import com.torsarex.api.TorsaRexService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepository_Factory implements Factory<PurchaseRepository> {
  private final Provider<TorsaRexService> torsaRexServiceProvider;

  public PurchaseRepository_Factory(Provider<TorsaRexService> torsaRexServiceProvider) {
    this.torsaRexServiceProvider = torsaRexServiceProvider;
  }

  /**
   * Whether the service is shared across repositories depends entirely on how the provider is
   * scoped.
   */
  @Override
  public PurchaseRepository get() {
    return new PurchaseRepository(torsaRexServiceProvider.get());
  }

  public static Factory<PurchaseRepository> create(
      Provider<TorsaRexService> torsaRexServiceProvider) {
    return new PurchaseRepository_Factory(torsaRexServiceProvider);
  }
}
