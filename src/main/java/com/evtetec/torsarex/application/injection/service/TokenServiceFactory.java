/*
 * Builds the TokenStore from seven dependencies through
 * TokenRepositoryModule.provideTokenRepository. They are a OneIdRepository, a DtciSessionService,
 * a SessionTokenRefreshService, a PurchaseRepository, the configuration subcomponent, a
 * PreferenceStore and a DtciTokenRepositoryConfiguration. Providers are stored at construction and
 * resolved only in get, in field order. The resulting TokenStore feeds NetworkClientFactory2 and
 * IntroductoryOfferRepositoryFactory, so a failure here also blocks both of those.
 */
package com.evtetec.torsarex.application.injection.service;

import app.android.PreferenceStore;
import app.token.TokenStore;

import com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.purchase.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.api.DtciSessionService;
import session.api.SessionTokenRefreshService;

import javax.inject.Provider;

public final class TokenServiceFactory implements Factory<TokenStore> {
  private final TokenRepositoryModule module;

  private final Provider<OneIdRepository> oneIdRepositoryProvider;

  /**
   * Provides the DtciSessionService, which get passes as the module's second argument under the
   * name configService.
   */
  private final Provider<DtciSessionService> configProvider;

  /**
   * Provides the SessionTokenRefreshService, the third module argument.
   */
  private final Provider<SessionTokenRefreshService> sessionProvider;

  private final Provider<PurchaseRepository> purchaseProvider;

  /**
   * Provides the ConfigurationSubcomponent, the fifth argument, which the static method names
   * configurationService.
   */
  private final Provider<ConfigurationSubcomponent> settingsProvider;

  /**
   * Provides the PreferenceStore, the sixth argument.
   */
  private final Provider<PreferenceStore> meteringProvider;

  /**
   * Provides the DtciTokenRepositoryConfiguration, always the last argument.
   */
  private final Provider<DtciTokenRepositoryConfiguration> dtciProvider;

  public TokenServiceFactory(
      TokenRepositoryModule module,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<DtciSessionService> configProvider,
      Provider<SessionTokenRefreshService> sessionProvider,
      Provider<PurchaseRepository> purchaseProvider,
      Provider<ConfigurationSubcomponent> settingsProvider,
      Provider<PreferenceStore> meteringProvider,
      Provider<DtciTokenRepositoryConfiguration> dtciProvider) {
    this.module = module;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.purchaseProvider = purchaseProvider;
    this.settingsProvider = settingsProvider;
    this.meteringProvider = meteringProvider;
    this.dtciProvider = dtciProvider;
  }

  public static TokenServiceFactory create(
      TokenRepositoryModule module,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<DtciSessionService> configProvider,
      Provider<SessionTokenRefreshService> sessionProvider,
      Provider<PurchaseRepository> purchaseProvider,
      Provider<ConfigurationSubcomponent> settingsProvider,
      Provider<PreferenceStore> meteringProvider,
      Provider<DtciTokenRepositoryConfiguration> dtciProvider) {
    return new TokenServiceFactory(
        module,
        oneIdRepositoryProvider,
        configProvider,
        sessionProvider,
        purchaseProvider,
        settingsProvider,
        meteringProvider,
        dtciProvider);
  }

  /**
   * Field names and parameter names differ, so the values are matched by position and type. All
   * seven pass straight through, and only the returned store is null-checked.
   */
  public static TokenStore provideTokenRepository(
      TokenRepositoryModule instance,
      OneIdRepository oneIdRepository,
      DtciSessionService configService,
      SessionTokenRefreshService sessionService,
      PurchaseRepository purchaseRepository,
      ConfigurationSubcomponent configurationService,
      PreferenceStore preferenceStore,
      DtciTokenRepositoryConfiguration dtciTokenRepositoryConfiguration) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTokenRepository(
            oneIdRepository,
            configService,
            sessionService,
            purchaseRepository,
            configurationService,
            preferenceStore,
            dtciTokenRepositoryConfiguration));
  }

  @Override
  public TokenStore get() {
    // A throw from any provider stops the argument list there, so the later providers are not
    // asked and no TokenStore is built.
    return provideTokenRepository(
        module,
        oneIdRepositoryProvider.get(),
        configProvider.get(),
        sessionProvider.get(),
        purchaseProvider.get(),
        settingsProvider.get(),
        meteringProvider.get(),
        dtciProvider.get());
  }
}
