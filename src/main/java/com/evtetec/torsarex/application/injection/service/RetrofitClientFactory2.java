/*
 * Builds the RetrofitClient from an ApiComponent and a NetworkTokenProvider. Both are drawn from
 * providers when get runs and passed in that order to provideRetrofitClient. The resulting client
 * is what ApiServiceFactory hands to LibraryModule.
 */
package com.evtetec.torsarex.application.injection.service;

import app.injection.ApiComponent;

import com.evtetec.net.NetworkTokenProvider;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module field is a NetworkModule2. The same type backs NetworkClientFactory2, whose
 * NetworkTokenProvider this factory consumes.
 */
public final class RetrofitClientFactory2 implements Factory<RetrofitClient> {
  private final NetworkModule2 module;

  private final Provider<ApiComponent> apiComponentProvider;

  /**
   * When this is bound to NetworkClientFactory2, requesting it runs that factory's path, which
   * first requests a TokenStore.
   */
  private final Provider<NetworkTokenProvider> tokenProvider;

  public RetrofitClientFactory2(
      NetworkModule2 module,
      Provider<ApiComponent> apiComponentProvider,
      Provider<NetworkTokenProvider> tokenProvider) {
    this.module = module;
    this.apiComponentProvider = apiComponentProvider;
    this.tokenProvider = tokenProvider;
  }

  public static RetrofitClientFactory2 create(
      NetworkModule2 module,
      Provider<ApiComponent> apiComponentProvider,
      Provider<NetworkTokenProvider> tokenProvider) {
    return new RetrofitClientFactory2(module, apiComponentProvider, tokenProvider);
  }

  public static RetrofitClient provideRetrofitClient(
      NetworkModule2 instance,
      ApiComponent apiComponent,
      NetworkTokenProvider networkTokenProvider) {
    // A null client throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(apiComponent, networkTokenProvider));
  }

  @Override
  public RetrofitClient get() {
    // The ApiComponent is requested first, so if that request throws, the token provider is never
    // asked for.
    return provideRetrofitClient(module, apiComponentProvider.get(), tokenProvider.get());
  }
}
