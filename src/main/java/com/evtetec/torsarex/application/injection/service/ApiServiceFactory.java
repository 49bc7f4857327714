/*
 * Produces a LibraryApi by passing a RetrofitClient to LibraryModule.provideLibraryApi. The client
 * is taken from the stored provider each time get runs, and RetrofitClientFactory2 is the factory
 * here that yields that type.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.LibraryApi;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<LibraryApi> {
  private final LibraryModule module;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public ApiServiceFactory(
      LibraryModule module, Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static ApiServiceFactory create(
      LibraryModule module, Provider<RetrofitClient> retrofitClientProvider) {
    return new ApiServiceFactory(module, retrofitClientProvider);
  }

  public static LibraryApi provideApiService(LibraryModule instance, RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryApi(client));
  }

  @Override
  public LibraryApi get() {
    // Nothing is cached, so every get fetches a client and calls the module again.
    return provideApiService(module, retrofitClientProvider.get());
  }
}
