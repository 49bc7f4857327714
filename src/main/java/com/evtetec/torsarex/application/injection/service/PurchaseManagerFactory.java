/*
 * Supplies a PurchaseManager over PurchaseProduct from
 * CommerceModule.provideCuentoPurchaseProvider, given a PurchaseRepository and a Provider of
 * SendingCourier.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.purchase.PurchaseManager;
import com.evtetec.purchase.PurchaseRepository;

import app.purchase.PurchaseProduct;

import com.evtetec.courier.SendingCourier;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Get a purchase manager
 */
public abstract class PurchaseManagerFactory implements Factory<PurchaseManager<PurchaseProduct>> {
  /**
   * The courier arrives as a Provider, so resolving it is left to the module. A null manager
   * throws NullPointerException.
   */
  public static PurchaseManager<PurchaseProduct> provide(CommerceModule instance,
      PurchaseRepository repository, Provider<SendingCourier> courier) {
    return Preconditions.checkNotNull(instance.provideCuentoPurchaseProvider(repository, courier));
  }
}
