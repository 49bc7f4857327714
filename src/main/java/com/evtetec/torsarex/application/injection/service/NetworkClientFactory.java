package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;

import app.entitlements2.EntitlementsHistoryApi;

import app.injection.ApiComponent;

import gs.f_2;

/**
 * Builds the EntitlementsHistoryApi from an ApiComponent and a NetworkTokenProvider, through
 * EntitlementsModule.
 */
public final class NetworkClientFactory extends Object implements gs.d_2<EntitlementsHistoryApi> {
  private final EntitlementsModule networkModule;

  /**
   * Named for retrofit, but it yields the ApiComponent.
   */
  private final ws.b_2<ApiComponent> retrofitProvider;

  /**
   * Named for connectivity, but it yields the NetworkTokenProvider, which is passed as the token
   * argument.
   */
  private final ws.b_2<NetworkTokenProvider> connectivityProvider;

  public NetworkClientFactory(EntitlementsModule networkModule,
      ws.b_2<ApiComponent> retrofitProvider,
      ws.b_2<NetworkTokenProvider> connectivityProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static NetworkClientFactory create(EntitlementsModule networkModule,
      ws.b_2<ApiComponent> retrofitProvider,
      ws.b_2<NetworkTokenProvider> connectivityProvider) {
    return new NetworkClientFactory(networkModule, retrofitProvider, connectivityProvider);
  }

  public static EntitlementsHistoryApi provideNetworkClient(EntitlementsModule networkModule,
      ApiComponent retrofitClient, NetworkTokenProvider tokenProvider) {
    return f_2.e(networkModule.provideEntitlementsHistoryApi(retrofitClient, tokenProvider));
  }

  @Override
  public EntitlementsHistoryApi get() {
    return provideNetworkClient(networkModule, retrofitProvider.get(), connectivityProvider.get());
  }
}
