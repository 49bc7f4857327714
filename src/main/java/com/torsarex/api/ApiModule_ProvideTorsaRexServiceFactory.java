package com.torsarex.api;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds TorsaRexService from a Moshi instance and the HTTP client.
 */
public final class ApiModule_ProvideTorsaRexServiceFactory implements Factory<TorsaRexService> {
  private final ApiModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideTorsaRexServiceFactory(
      ApiModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TorsaRexService get() {
    // Moshi comes first, then the client, as provideTorsaRexService takes them. A null service
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTorsaRexService(moshiProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TorsaRexService> create(
      ApiModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideTorsaRexServiceFactory(module, moshiProvider, clientProvider);
  }
}
