/*
 * Produces a NetworkTokenProvider from a TokenStore through
 * NetworkModule2.provideImageNetworkTokenProvider. RetrofitClientFactory2 consumes this type, so
 * the chain runs from TokenStore to token provider to Retrofit client.
 */
package com.evtetec.torsarex.application.injection.service;

import app.token.TokenStore;

import com.evtetec.net.NetworkTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkClientFactory2 implements Factory<NetworkTokenProvider> {
  private final NetworkModule2 module;

  private final Provider<TokenStore> tokenStoreProvider;

  public NetworkClientFactory2(
      NetworkModule2 module, Provider<TokenStore> tokenStoreProvider) {
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  public static NetworkClientFactory2 create(
      NetworkModule2 module, Provider<TokenStore> tokenStoreProvider) {
    return new NetworkClientFactory2(module, tokenStoreProvider);
  }

  public static NetworkTokenProvider provideNetworkClient(
      NetworkModule2 instance, TokenStore tokenStore) {
    // A null result fails here with a NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideImageNetworkTokenProvider(tokenStore));
  }

  @Override
  public NetworkTokenProvider get() {
    // Each get asks for the TokenStore again and builds a new token provider.
    return provideNetworkClient(module, tokenStoreProvider.get());
  }
}
