package com.evtetec.torsarex.application.injection.service;

import android.content.SharedPreferences;

import auth.TokenStore;

import dagger.internal.Preconditions;

/**
 * Builds the TokenStore from SharedPreferences. TokenRepositoryFactory2 takes a TokenStore as its
 * third input.
 */
public final class TokenStoreFactory extends Object implements dagger.internal.Factory<TokenStore> {
  private final TokenRepositoryModule tokenRepositoryModule;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public TokenStoreFactory(TokenRepositoryModule tokenRepositoryModule,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.tokenRepositoryModule = tokenRepositoryModule;
    this.preferencesProvider = preferencesProvider;
  }

  public static TokenStoreFactory create(TokenRepositoryModule tokenRepositoryModule,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new TokenStoreFactory(tokenRepositoryModule, preferencesProvider);
  }

  public static TokenStore provideTokenStore(TokenRepositoryModule tokenRepositoryModule,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(tokenRepositoryModule.provideTokenStore(preferences));
  }

  /**
   * Reads preferencesProvider on every call. No TokenStore is kept here.
   */
  @Override
  public TokenStore get() {
    return provideTokenStore(tokenRepositoryModule, preferencesProvider.get());
  }
}
