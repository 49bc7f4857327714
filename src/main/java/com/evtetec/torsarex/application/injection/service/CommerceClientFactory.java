/*
 * Supplies a PaywallService that CommerceModule.provideCommerceApi makes from a RetrofitClient and
 * StandardQueryParameters. get() reads both providers on each call and forwards them to the static
 * provideCommerceClient. That method returns the module's value unless it is null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.RetrofitClient;

import app.query2.StandardQueryParameters;

import dagger.internal.Preconditions;

import paywall.PaywallService;

public final class CommerceClientFactory extends Object implements dagger.internal.Factory<PaywallService> {
  private final CommerceModule commerceModule;

  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  /**
   * Named configProvider; yields the StandardQueryParameters that the module receives second.
   */
  private final javax.inject.Provider<StandardQueryParameters> configProvider;

  public CommerceClientFactory(CommerceModule commerceModule,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<StandardQueryParameters> configProvider) {
    this.commerceModule = commerceModule;
    this.retrofitClientProvider = retrofitClientProvider;
    this.configProvider = configProvider;
  }

  public static CommerceClientFactory create(CommerceModule commerceModule,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<StandardQueryParameters> configProvider) {
    return new CommerceClientFactory(commerceModule, retrofitClientProvider, configProvider);
  }

  public static PaywallService provideCommerceClient(CommerceModule commerceModule,
      RetrofitClient retrofitClient, StandardQueryParameters config) {
    // A null PaywallService from the module raises NullPointerException here, so a caller never
    // receives null from this method.
    return Preconditions.checkNotNullFromProvides(commerceModule.provideCommerceApi(retrofitClient, config));
  }

  @Override
  public PaywallService get() {
    // The RetrofitClient provider is read before the parameters provider, and neither value is
    // kept after the call.
    return provideCommerceClient(commerceModule, retrofitClientProvider.get(), configProvider.get());
  }
}
