package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;

import gs.d_2;
import gs.f_2;

import app.token.TokenStore;

import ws.b_2;

/**
 * Supplies NetworkTokenProvider from a TokenStore via provideTokenProvider. The field
 * clientConfigProvider holds that TokenStore provider.
 */
public final class NetworkFactory implements d_2<NetworkTokenProvider> {
  private final NetworkModule networkModule;

  private final b_2<TokenStore> clientConfigProvider;

  public NetworkFactory(NetworkModule networkModule, b_2<TokenStore> clientConfigProvider) {
    this.networkModule = networkModule;
    this.clientConfigProvider = clientConfigProvider;
  }

  public static NetworkFactory create(NetworkModule networkModule,
      b_2<TokenStore> clientConfigProvider) {
    return new NetworkFactory(networkModule, clientConfigProvider);
  }

  public static NetworkTokenProvider provideNetwork(NetworkModule instance,
      TokenStore clientConfig) {
    return f_2.e(instance.provideTokenProvider(clientConfig));
  }

  @Override
  public NetworkTokenProvider get() {
    // The TokenStore is fetched anew on every call.
    return provideNetwork(networkModule, clientConfigProvider.get());
  }
}
