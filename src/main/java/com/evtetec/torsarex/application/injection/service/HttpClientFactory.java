/*
 * Supplies an OkHttpClient from the module's provideHttpClientBuilder, and the value that method
 * returns is bound as the client.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public HttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static HttpClientFactory create(NetworkModule module) {
    return new HttpClientFactory(module);
  }

  /**
   * Needs nothing besides the module. Each call asks the module again, and a null result throws
   * NullPointerException.
   */
  public static OkHttpClient provideHttpClient(NetworkModule module) {
    return Preconditions.checkNotNull(
        module.provideHttpClientBuilder());
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }
}
