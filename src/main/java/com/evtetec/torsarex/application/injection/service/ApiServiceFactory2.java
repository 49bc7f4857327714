/*
 * Supplies an ImageTokenService by handing the RetrofitClient from clientProvider to
 * NetworkModule2.provideImageApi and rejecting a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.RetrofitClient;

import session.api.ImageTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provide the ImageTokenService
 */
public final class ApiServiceFactory2 implements Factory<ImageTokenService> {
  private final NetworkModule2 networkModule;

  private final Provider<RetrofitClient> clientProvider;

  public ApiServiceFactory2(NetworkModule2 networkModule,
      Provider<RetrofitClient> clientProvider) {
    this.networkModule = networkModule;
    this.clientProvider = clientProvider;
  }

  public static ApiServiceFactory2 create(NetworkModule2 networkModule,
      Provider<RetrofitClient> clientProvider) {
    return new ApiServiceFactory2(networkModule, clientProvider);
  }

  /**
   * This static entry point needs no factory instance. Preconditions.checkNotNull throws
   * NullPointerException if the module returns null, so a caller never receives null.
   */
  public static ImageTokenService provide(NetworkModule2 instance, RetrofitClient client) {
    return Preconditions.checkNotNull(instance.provideImageApi(client));
  }

  /**
   * Nothing is cached: each call fetches a client and runs the module method again.
   */
  @Override public ImageTokenService get() {
    return provide(networkModule, clientProvider.get());
  }
}
