package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.TokenDecoder;

import gs.d_2;
import gs.f_2;

import app.injection.ApiComponent;

import ws.b_2;

/**
 * Supplies TokenDecoder through the module's provideTokenParser. ConfigurationRepositoryFactory
 * takes the same ApiComponent input.
 */
public final class TokenRepositoryFactory implements d_2<TokenDecoder> {
  private final TokenRepositoryModule tokenModule;

  private final b_2<ApiComponent> tokenSourceProvider;

  public TokenRepositoryFactory(TokenRepositoryModule tokenModule,
      b_2<ApiComponent> tokenSourceProvider) {
    this.tokenModule = tokenModule;
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static TokenRepositoryFactory create(TokenRepositoryModule tokenModule,
      b_2<ApiComponent> tokenSourceProvider) {
    return new TokenRepositoryFactory(tokenModule, tokenSourceProvider);
  }

  public static TokenDecoder provideTokenRepository(TokenRepositoryModule instance,
      ApiComponent tokenSource) {
    return f_2.e(instance.provideTokenParser(tokenSource));
  }

  @Override
  public TokenDecoder get() {
    // The ApiComponent is fetched anew on each call, before the module runs.
    return provideTokenRepository(tokenModule, tokenSourceProvider.get());
  }
}
