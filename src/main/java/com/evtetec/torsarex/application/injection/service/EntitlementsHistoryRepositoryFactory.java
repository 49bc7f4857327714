/*
 * Holds an EntitlementsModule plus providers for the history API and the configuration
 * subcomponent. On each get it resolves both and hands them, API first, to
 * provideEntitlementsHistoryRepository.
 */
package com.evtetec.torsarex.application.injection.service;

import app.entitlements2.EntitlementsHistoryApi;

import com.evtetec.torsarex.repository.TorsaRexEntitlementsHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds TorsaRexEntitlementsHistoryRepository from the history API and the configuration
 * subcomponent. IntroductoryOfferRepositoryFactory takes this repository as an input, so it must
 * be resolvable before an introductory offer repository can be built.
 */
public final class EntitlementsHistoryRepositoryFactory 
    implements Factory<TorsaRexEntitlementsHistoryRepository> {
  /**
   * The same EntitlementsModule type also backs IntroductoryOfferRepositoryFactory.
   */
  private final EntitlementsModule module;

  private final Provider<EntitlementsHistoryApi> historyApiProvider;

  /**
   * Its resolved value is passed to the static method as configurationService.
   */
  private final Provider<ConfigurationSubcomponent> configurationSubcomponentProvider;

  /**
   * The constructor only stores the three references and calls no provider. Construction therefore
   * succeeds even if a dependency would later fail to resolve.
   */
  public EntitlementsHistoryRepositoryFactory(
      EntitlementsModule module,
      Provider<EntitlementsHistoryApi> historyApiProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider) {
    this.module = module;
    this.historyApiProvider = historyApiProvider;
    this.configurationSubcomponentProvider = configurationSubcomponentProvider;
  }

  public static EntitlementsHistoryRepositoryFactory create(
      EntitlementsModule module,
      Provider<EntitlementsHistoryApi> historyApiProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider) {
    return new EntitlementsHistoryRepositoryFactory(
        module, historyApiProvider, configurationSubcomponentProvider);
  }

  /**
   * A null from the module throws a NullPointerException, so consumers never receive a null
   * repository.
   */
  public static TorsaRexEntitlementsHistoryRepository provideEntitlementsHistoryRepository(
      EntitlementsModule instance,
      EntitlementsHistoryApi historyApi,
      ConfigurationSubcomponent configurationService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEntitlementsHistoryRepository(historyApi, configurationService));
  }

  @Override
  public TorsaRexEntitlementsHistoryRepository get() {
    // Arguments are evaluated left to right, so the history API is requested before the
    // configuration subcomponent. If the first request throws, the second is skipped.
    return provideEntitlementsHistoryRepository(
        module, historyApiProvider.get(), configurationSubcomponentProvider.get());
  }
}
