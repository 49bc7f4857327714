/*
 * Supplies the DtciTokenRepositoryConfiguration that
 * TokenRepositoryModule.provideTokenRepositoryConfiguration assembles from four collaborators. The
 * factory keeps the module and four providers. get() reads them in declaration order and passes
 * the values to the static provideTokenRepository. That method throws NullPointerException if the
 * module yields null. The DeviceInstallIdProvider input has the type that TokenStoreFactory
 * produces from the same module type.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration;
import com.evtetec.identity.dtci.TokenDecryptor;
import com.evtetec.torsarex.legacy.LegacyHelper;

import auth.DeviceInstallIdProvider;

import dagger.internal.Preconditions;

/**
 * Builds the DtciTokenRepositoryConfiguration from a TokenDecryptor, a LegacyHelper, a DeviceInstallIdProvider
 * and a TokenDecoder.
 */
public final class TokenRepositoryFactory2 extends Object implements dagger.internal.Factory<DtciTokenRepositoryConfiguration> {
  private final TokenRepositoryModule tokenRepositoryModule;

  /**
   * Named identityProvider; yields the TokenDecryptor that the module receives first.
   */
  private final javax.inject.Provider<TokenDecryptor> identityProvider;

  /**
   * Yields the LegacyHelper that the module receives second.
   */
  private final javax.inject.Provider<LegacyHelper> legacyHelperProvider;

  /**
   * Named tokenStoreProvider; yields the DeviceInstallIdProvider that the module receives third.
   */
  private final javax.inject.Provider<DeviceInstallIdProvider> tokenStoreProvider;

  /**
   * Named entitlementProvider; yields the TokenDecoder that the module receives last and that
   * provideTokenRepository calls entitlementDecoder.
   */
  private final javax.inject.Provider<TokenDecoder> entitlementProvider;

  public TokenRepositoryFactory2(TokenRepositoryModule tokenRepositoryModule,
      javax.inject.Provider<TokenDecryptor> identityProvider, javax.inject.Provider<LegacyHelper> legacyHelperProvider,
      javax.inject.Provider<DeviceInstallIdProvider> tokenStoreProvider, javax.inject.Provider<TokenDecoder> entitlementProvider) {
    this.tokenRepositoryModule = tokenRepositoryModule;
    this.identityProvider = identityProvider;
    this.legacyHelperProvider = legacyHelperProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.entitlementProvider = entitlementProvider;
  }

  public static TokenRepositoryFactory2 create(TokenRepositoryModule tokenRepositoryModule,
      javax.inject.Provider<TokenDecryptor> identityProvider, javax.inject.Provider<LegacyHelper> legacyHelperProvider,
      javax.inject.Provider<DeviceInstallIdProvider> tokenStoreProvider, javax.inject.Provider<TokenDecoder> entitlementProvider) {
    return new TokenRepositoryFactory2(tokenRepositoryModule, identityProvider, legacyHelperProvider, tokenStoreProvider, entitlementProvider);
  }

  public static DtciTokenRepositoryConfiguration provideTokenRepository(
      TokenRepositoryModule tokenRepositoryModule, TokenDecryptor identity,
      LegacyHelper legacyHelper, DeviceInstallIdProvider tokenStore, TokenDecoder entitlementDecoder) {
    // The four values pass unchanged, in the module's order; a null configuration throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(tokenRepositoryModule.provideTokenRepositoryConfiguration(identity, legacyHelper, tokenStore, entitlementDecoder));
  }

  @Override
  public DtciTokenRepositoryConfiguration get() {
    // Each call fetches all four inputs again; no configuration is cached.
    return provideTokenRepository(tokenRepositoryModule, identityProvider.get(), legacyHelperProvider.get(), tokenStoreProvider.get(), entitlementProvider.get());
  }
}
