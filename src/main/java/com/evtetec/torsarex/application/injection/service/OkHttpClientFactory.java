/*
 * Obtains the OkHttpClient from a RetrofitClient through NetworkModule2.provideOkHttpClient. The
 * RetrofitClient is the same type that ApiServiceFactory2 consumes.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.RetrofitClient;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule2 networkModule;

  private final Provider<RetrofitClient> clientProvider;

  public OkHttpClientFactory(NetworkModule2 networkModule,
      Provider<RetrofitClient> clientProvider) {
    this.networkModule = networkModule;
    this.clientProvider = clientProvider;
  }

  public static OkHttpClientFactory create(NetworkModule2 networkModule,
      Provider<RetrofitClient> clientProvider) {
    return new OkHttpClientFactory(networkModule, clientProvider);
  }

  public static OkHttpClient provide(NetworkModule2 instance, RetrofitClient client) {
    // A null from the module raises NullPointerException here rather than later in callers.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(client));
  }

  /**
   * Requests a RetrofitClient on each call, so instances are shared only if that provider shares
   * them.
   */
  @Override public OkHttpClient get() {
    return provide(networkModule, clientProvider.get());
  }
}
