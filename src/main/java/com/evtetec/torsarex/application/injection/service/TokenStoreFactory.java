package com.evtetec.torsarex.application.injection.service;

import android.content.SharedPreferences;

import auth.TokenStore;

import gs.f_2;

/**
 * Builds the TokenStore from SharedPreferences. TokenRepositoryFactory2 takes a TokenStore as its
 * third input.
 */
public final class TokenStoreFactory extends Object implements gs.d_2<TokenStore> {
  private final TokenRepositoryModule tokenRepositoryModule;

  private final ws.b_2<SharedPreferences> preferencesProvider;

  public TokenStoreFactory(TokenRepositoryModule tokenRepositoryModule,
      ws.b_2<SharedPreferences> preferencesProvider) {
    this.tokenRepositoryModule = tokenRepositoryModule;
    this.preferencesProvider = preferencesProvider;
  }

  public static TokenStoreFactory create(TokenRepositoryModule tokenRepositoryModule,
      ws.b_2<SharedPreferences> preferencesProvider) {
    return new TokenStoreFactory(tokenRepositoryModule, preferencesProvider);
  }

  public static TokenStore provideTokenStore(TokenRepositoryModule tokenRepositoryModule,
      SharedPreferences preferences) {
    return f_2.e(tokenRepositoryModule.provideTokenStore(preferences));
  }

  /**
   * Reads preferencesProvider on every call. No TokenStore is kept here.
   */
  @Override
  public TokenStore get() {
    return provideTokenStore(tokenRepositoryModule, preferencesProvider.get());
  }
}
