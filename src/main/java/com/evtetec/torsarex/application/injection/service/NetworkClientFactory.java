/*
 * Supplies an EntitlementsHistoryApi that EntitlementsModule.provideEntitlementsHistoryApi makes
 * from an ApiComponent and a NetworkTokenProvider. get() fetches both from their providers each
 * time and forwards them through the static provideNetworkClient. That method returns a non-null
 * API or throws NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;

import app.entitlements2.EntitlementsHistoryApi;

import app.injection.ApiComponent;

import dagger.internal.Preconditions;

public final class NetworkClientFactory extends Object implements dagger.internal.Factory<EntitlementsHistoryApi> {
  /**
   * Typed EntitlementsModule although named networkModule; it receives every
   * provideEntitlementsHistoryApi call.
   */
  private final EntitlementsModule networkModule;

  /**
   * Named retrofitProvider; yields the ApiComponent that the module receives first.
   */
  private final javax.inject.Provider<ApiComponent> retrofitProvider;

  /**
   * Named connectivityProvider; yields the NetworkTokenProvider that the module receives second.
   */
  private final javax.inject.Provider<NetworkTokenProvider> connectivityProvider;

  public NetworkClientFactory(EntitlementsModule networkModule,
      javax.inject.Provider<ApiComponent> retrofitProvider,
      javax.inject.Provider<NetworkTokenProvider> connectivityProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static NetworkClientFactory create(EntitlementsModule networkModule,
      javax.inject.Provider<ApiComponent> retrofitProvider,
      javax.inject.Provider<NetworkTokenProvider> connectivityProvider) {
    return new NetworkClientFactory(networkModule, retrofitProvider, connectivityProvider);
  }

  public static EntitlementsHistoryApi provideNetworkClient(EntitlementsModule networkModule,
      ApiComponent retrofitClient, NetworkTokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideEntitlementsHistoryApi(retrofitClient, tokenProvider));
  }

  @Override
  public EntitlementsHistoryApi get() {
    // Each call reads both providers again and keeps no API instance.
    return provideNetworkClient(networkModule, retrofitProvider.get(), connectivityProvider.get());
  }
}
