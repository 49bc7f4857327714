package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.DtciEntitlement;
import domain.entitlement.EntitlementGate;
import domain.entitlement.MutableEntitlementSet;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Produces the EntitlementGate by passing a mutable entitlement set to the module's
 * createAccountHoldRepository.
 */
public final class EntitlementServiceFactory implements d_2<EntitlementGate> {
  private final EntitlementModule module;

  private final b_2<MutableEntitlementSet<DtciEntitlement>> entitlementProvider;

  public EntitlementServiceFactory(
      EntitlementModule module,
      b_2<MutableEntitlementSet<DtciEntitlement>> entitlementProvider) {
    this.module = module;
    this.entitlementProvider = entitlementProvider;
  }

  @Override
  public EntitlementGate get() {
    // The entitlement set is fetched on each call, and nothing here keeps the returned gate.
    return provideEntitlementService(module, entitlementProvider.get());
  }

  public static EntitlementServiceFactory create(
      EntitlementModule module,
      b_2<MutableEntitlementSet<DtciEntitlement>> entitlementProvider) {
    return new EntitlementServiceFactory(module, entitlementProvider);
  }

  public static EntitlementGate provideEntitlementService(EntitlementModule instance,
      MutableEntitlementSet<DtciEntitlement> entitlementRepository) {
    return f_2.e(instance.createAccountHoldRepository(entitlementRepository));
  }
}
