/*
 * Produces a TokenDecoder by passing an ApiComponent to TokenRepositoryModule.provideTokenParser.
 * get() resolves the provider each time and delegates to the static provideTokenRepository, which
 * turns a null module result into a NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.TokenDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.injection.ApiComponent;

import javax.inject.Provider;

public final class TokenRepositoryFactory implements Factory<TokenDecoder> {
  private final TokenRepositoryModule tokenModule;

  /**
   * Named as a token source but typed ApiComponent, the same type ConfigurationRepositoryFactory
   * passes to its module.
   */
  private final Provider<ApiComponent> tokenSourceProvider;

  public TokenRepositoryFactory(TokenRepositoryModule tokenModule,
      Provider<ApiComponent> tokenSourceProvider) {
    this.tokenModule = tokenModule;
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static TokenRepositoryFactory create(TokenRepositoryModule tokenModule,
      Provider<ApiComponent> tokenSourceProvider) {
    return new TokenRepositoryFactory(tokenModule, tokenSourceProvider);
  }

  /**
   * Callable directly with a ready ApiComponent, bypassing the provider.
   */
  public static TokenDecoder provideTokenRepository(TokenRepositoryModule instance,
      ApiComponent tokenSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenParser(tokenSource));
  }

  @Override
  public TokenDecoder get() {
    return provideTokenRepository(tokenModule, tokenSourceProvider.get());
  }
}
