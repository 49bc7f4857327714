/*
 * Assembles the EntitlementSet<DtciEntitlement> from four collaborators: a TokenStore, a
 * TokenDecoder, a SectionSource and a TelemetryComponent. It hands them to the module's
 * createTokenEntitlementRepository. The factory keeps only the module and four providers. get()
 * resolves each provider and forwards the results to the static provideDtciEntitlementStore.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import app.content.SectionSource;

import domain.entitlement.EntitlementSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.token.TokenStore;

public final class DtciEntitlementFactory implements Factory<EntitlementSet<DtciEntitlement>> {
  private final EntitlementModule module;

  /**
   * The provider fields are not named after their types. configProvider yields the TokenStore,
   * clientProvider the TokenDecoder, sessionProvider the SectionSource and databaseProvider the
   * TelemetryComponent.
   */
  private final Provider<TokenStore> configProvider;

  private final Provider<TokenDecoder> clientProvider;

  private final Provider<SectionSource> sessionProvider;

  private final Provider<TelemetryComponent> databaseProvider;

  public DtciEntitlementFactory(
      EntitlementModule module,
      Provider<TokenStore> configProvider,
      Provider<TokenDecoder> clientProvider,
      Provider<SectionSource> sessionProvider,
      Provider<TelemetryComponent> databaseProvider) {
    this.module = module;

    this.configProvider = configProvider;

    this.clientProvider = clientProvider;

    this.sessionProvider = sessionProvider;

    this.databaseProvider = databaseProvider;
  }

  public static DtciEntitlementFactory create(
      EntitlementModule module,
      Provider<TokenStore> configProvider,
      Provider<TokenDecoder> clientProvider,
      Provider<SectionSource> sessionProvider,
      Provider<TelemetryComponent> databaseProvider) {
    return new DtciEntitlementFactory(
        module, configProvider, clientProvider, sessionProvider, databaseProvider);
  }

  public static EntitlementSet<DtciEntitlement> provideDtciEntitlementStore(
      EntitlementModule module,
      TokenStore config,
      TokenDecoder client,
      SectionSource session,
      TelemetryComponent database) {
    // The arguments go to createTokenEntitlementRepository in the order TokenStore, TokenDecoder,
    // SectionSource, TelemetryComponent. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createTokenEntitlementRepository(config, client, session, database));
  }

  @Override
  public EntitlementSet<DtciEntitlement> get() {
    // All four providers are queried again on each call, left to right. If a provider throws, the
    // call stops before the module is reached.
    return provideDtciEntitlementStore(
        module,
        configProvider.get(),
        clientProvider.get(),
        sessionProvider.get(),
        databaseProvider.get());
  }
}
