/*
 * Creates the ProductsService from a RetrofitClient through CommerceModule.provideProductApi. It
 * follows the same pattern ApiServiceFactory2 uses with NetworkModule2.
 */
package com.evtetec.torsarex.application.injection.service;

import api.products.ProductsService;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Product Service Factory
 */
public final class CommerceServiceFactory2 implements Factory<ProductsService> {
  private final CommerceModule module;

  private final Provider<RetrofitClient> clientProvider;

  public CommerceServiceFactory2(CommerceModule module,
      Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static CommerceServiceFactory2 create(CommerceModule module,
      Provider<RetrofitClient> clientProvider) {
    return new CommerceServiceFactory2(module, clientProvider);
  }

  public static ProductsService provide(CommerceModule instance, RetrofitClient client) {
    // Throws NullPointerException when the module yields null, so dependants never get a null
    // service.
    return Preconditions.checkNotNull(instance.provideProductApi(client));
  }

  /**
   * Asks clientProvider for a client on every call; no result is cached here.
   */
  @Override public ProductsService get() {
    return provide(module, clientProvider.get());
  }
}
