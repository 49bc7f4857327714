/*
 * Yields a NetworkTokenProvider from a TokenStore through NetworkModule.provideTokenProvider. The
 * TokenStore provider is kept until get(), which resolves it and calls the static provideNetwork,
 * where the module's result is null-checked.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.token.TokenStore;

import javax.inject.Provider;

public final class NetworkFactory implements Factory<NetworkTokenProvider> {
  private final NetworkModule networkModule;

  /**
   * Named for client configuration but typed TokenStore; it is the only input to the module call.
   */
  private final Provider<TokenStore> clientConfigProvider;

  public NetworkFactory(NetworkModule networkModule, Provider<TokenStore> clientConfigProvider) {
    this.networkModule = networkModule;
    this.clientConfigProvider = clientConfigProvider;
  }

  public static NetworkFactory create(NetworkModule networkModule,
      Provider<TokenStore> clientConfigProvider) {
    return new NetworkFactory(networkModule, clientConfigProvider);
  }

  public static NetworkTokenProvider provideNetwork(NetworkModule instance,
      TokenStore clientConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenProvider(clientConfig));
  }

  /**
   * Builds anew through the module on every call.
   */
  @Override
  public NetworkTokenProvider get() {
    return provideNetwork(networkModule, clientConfigProvider.get());
  }
}
