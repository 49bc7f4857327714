/*
 * Builds the PurchaseRepository from the Application and a SendingCourier Provider through
 * CommerceModule.provideDefaultPurchaseRepository. Unlike the Application, the courier is never
 * resolved here; the Provider itself goes to the module.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.courier.SendingCourier;
import com.evtetec.purchase.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Get a purchase repository
 */
public final class PurchaseServiceFactory implements Factory<PurchaseRepository> {
  private final CommerceModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Stored and passed on as is. get never calls courierProvider.get, so creating the repository
   * does not create a courier.
   */
  private final Provider<SendingCourier> courierProvider;

  public PurchaseServiceFactory(CommerceModule module, Provider<Application> applicationProvider,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.courierProvider = courierProvider;
  }

  public static PurchaseServiceFactory create(CommerceModule module,
      Provider<Application> applicationProvider, Provider<SendingCourier> courierProvider) {
    return new PurchaseServiceFactory(module, applicationProvider, courierProvider);
  }

  public static PurchaseRepository provide(CommerceModule instance, Application application,
      Provider<SendingCourier> courier) {
    return Preconditions.checkNotNull(instance.provideDefaultPurchaseRepository(
        application, courier));
  }

  @Override public PurchaseRepository get() {
    // applicationProvider is resolved now, while courierProvider is forwarded unresolved. Passing
    // courierProvider.get() instead would not match the provide signature, which takes a Provider.
    return provide(module, applicationProvider.get(), courierProvider);
  }
}
