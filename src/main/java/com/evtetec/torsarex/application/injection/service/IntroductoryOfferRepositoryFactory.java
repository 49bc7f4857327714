/*
 * Builds TorsaRexIntroductoryOfferRepository from a OneIdRepository, the entitlements history
 * repository and a TokenStore via EntitlementsModule. The three providers are resolved in that
 * order each time get runs. It depends on the types two other factories here produce:
 * EntitlementsHistoryRepositoryFactory makes the history repository and TokenServiceFactory makes
 * the TokenStore. Both must resolve before this repository can be built.
 */
package com.evtetec.torsarex.application.injection.service;

import app.token.TokenStore;

import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.torsarex.commerce.repository.TorsaRexIntroductoryOfferRepository;
import com.evtetec.torsarex.repository.TorsaRexEntitlementsHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroductoryOfferRepositoryFactory
    implements Factory<TorsaRexIntroductoryOfferRepository> {
  private final EntitlementsModule module;

  private final Provider<OneIdRepository> oneIdRepositoryProvider;

  /**
   * When this is bound to EntitlementsHistoryRepositoryFactory, requesting it runs that factory's
   * path, which in turn asks for the history API and the configuration subcomponent.
   */
  private final Provider<TorsaRexEntitlementsHistoryRepository>
      entitlementsHistoryRepositoryProvider;

  /**
   * TokenStore is also the input NetworkClientFactory2 reads.
   */
  private final Provider<TokenStore> tokenStoreProvider;

  public IntroductoryOfferRepositoryFactory(
      EntitlementsModule module,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<TorsaRexEntitlementsHistoryRepository> entitlementsHistoryRepositoryProvider,
      Provider<TokenStore> tokenStoreProvider) {
    this.module = module;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.entitlementsHistoryRepositoryProvider = entitlementsHistoryRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  public static IntroductoryOfferRepositoryFactory create(
      EntitlementsModule module,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<TorsaRexEntitlementsHistoryRepository> entitlementsHistoryRepositoryProvider,
      Provider<TokenStore> tokenStoreProvider) {
    return new IntroductoryOfferRepositoryFactory(
        module,
        oneIdRepositoryProvider,
        entitlementsHistoryRepositoryProvider,
        tokenStoreProvider);
  }

  /**
   * The argument order mirrors the module method, and a null result throws a NullPointerException.
   */
  public static TorsaRexIntroductoryOfferRepository provideIntroductoryOfferRepository(
      EntitlementsModule instance,
      OneIdRepository oneIdRepository,
      TorsaRexEntitlementsHistoryRepository entitlementsHistoryRepository,
      TokenStore tokenStore) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideIntroductoryOfferRepository(
            oneIdRepository, entitlementsHistoryRepository, tokenStore));
  }

  @Override
  public TorsaRexIntroductoryOfferRepository get() {
    // If any provider throws, the later ones are skipped and no repository is created.
    return provideIntroductoryOfferRepository(
        module,
        oneIdRepositoryProvider.get(),
        entitlementsHistoryRepositoryProvider.get(),
        tokenStoreProvider.get());
  }
}
