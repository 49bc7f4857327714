/*
 * Produces an EntitlementGate by passing a MutableEntitlementSet of DtciEntitlement values to
 * EntitlementModule.createAccountHoldRepository. get() resolves the entitlement set from its
 * provider each time and calls the module again. Whether several gates share one set therefore
 * depends on that provider.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.DtciEntitlement;
import domain.entitlement.EntitlementGate;
import domain.entitlement.MutableEntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntitlementServiceFactory implements Factory<EntitlementGate> {
  private final EntitlementModule module;

  /**
   * The full generic type MutableEntitlementSet<DtciEntitlement> is part of the binding key, so
   * the supplied provider must match it exactly.
   */
  private final Provider<MutableEntitlementSet<DtciEntitlement>> entitlementProvider;

  public EntitlementServiceFactory(
      EntitlementModule module,
      Provider<MutableEntitlementSet<DtciEntitlement>> entitlementProvider) {
    this.module = module;
    this.entitlementProvider = entitlementProvider;
  }

  @Override
  public EntitlementGate get() {
    return provideEntitlementService(module, entitlementProvider.get());
  }

  public static EntitlementServiceFactory create(
      EntitlementModule module,
      Provider<MutableEntitlementSet<DtciEntitlement>> entitlementProvider) {
    return new EntitlementServiceFactory(module, entitlementProvider);
  }

  public static EntitlementGate provideEntitlementService(EntitlementModule instance,
      MutableEntitlementSet<DtciEntitlement> entitlementRepository) {
    // A null gate from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAccountHoldRepository(entitlementRepository));
  }
}
