/*
 * Produces the SectionSource by combining a ProductsService with a token-supplying function in
 * CommerceModule.provideProductRepository. The ProductsService is the same type that
 * CommerceServiceFactory2 builds from a RetrofitClient.
 */
package com.evtetec.torsarex.application.injection.service;

import api.products.ProductsService;

import app.content.SectionSource;
import kotlin.jvm.functions.Function0;

import io.reactivex.Single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provide store
 */
public final class CommerceCacheFactory implements Factory<SectionSource> {
  private final CommerceModule module;

  private final Provider<ProductsService> clientProvider;

  /**
   * A zero-argument function returning a Single of String. get hands the function itself to the
   * module and never invokes it, so no Single is created during injection.
   */
  private final Provider<Function0<Single<String>>> tokenProvider;

  public CommerceCacheFactory(CommerceModule module,
      Provider<ProductsService> clientProvider,
      Provider<Function0<Single<String>>> tokenProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  public static CommerceCacheFactory create(CommerceModule module,
      Provider<ProductsService> clientProvider,
      Provider<Function0<Single<String>>> tokenProvider) {
    return new CommerceCacheFactory(module, clientProvider, tokenProvider);
  }

  public static SectionSource provide(CommerceModule instance, ProductsService client,
      Function0<Single<String>> token) {
    // Arguments go in the order client, then token. A null repository triggers
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideProductRepository(client, token));
  }

  @Override public SectionSource get() {
    return provide(module, clientProvider.get(), tokenProvider.get());
  }
}
