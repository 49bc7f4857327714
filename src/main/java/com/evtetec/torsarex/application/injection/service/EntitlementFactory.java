/*
 * Supplies the MutableEntitlementSet<DtciEntitlement> by resolving an AuthorizationDatabase and
 * handing it to the module's createPersistedEntitlementRepository. DtciEntitlementFactory needs
 * four collaborators for its set; this one needs only the database. Every get() resolves the
 * database and calls the module again, because this class stores no result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase;

import domain.entitlement.MutableEntitlementSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntitlementFactory implements Factory<MutableEntitlementSet<DtciEntitlement>> {
  private final EntitlementModule module;

  private final Provider<AuthorizationDatabase> databaseProvider;

  public EntitlementFactory(
      EntitlementModule module, Provider<AuthorizationDatabase> databaseProvider) {
    this.module = module;

    this.databaseProvider = databaseProvider;
  }

  public static EntitlementFactory create(
      EntitlementModule module, Provider<AuthorizationDatabase> databaseProvider) {
    return new EntitlementFactory(module, databaseProvider);
  }

  /**
   * Can be used directly with an already-resolved database. A null from the module throws
   * NullPointerException rather than being injected as an empty store.
   */
  public static MutableEntitlementSet<DtciEntitlement> provideEntitlementStore(
      EntitlementModule module, AuthorizationDatabase database) {
    return Preconditions.checkNotNull(
        module.createPersistedEntitlementRepository(database));
  }

  @Override
  public MutableEntitlementSet<DtciEntitlement> get() {
    return provideEntitlementStore(module, databaseProvider.get());
  }
}
