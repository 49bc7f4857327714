/*
 * Builds a SubscriptionHelper for the injection graph from five collaborators: a
 * PurchaseRepository, AppPreferences, an RxHelper, an EntitlementsHelper and a Context. Their
 * providers are stored at construction and only read in get(). That method resolves each one,
 * passes them to subscriptionHelper() on the held module, and returns the result, or throws a
 * NullPointerException if it is null. create() is an alternative to the constructor, taking the
 * same arguments in the same order.
 */
package com.torsarex.di;

import android.content.Context;

import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.PurchaseRepository;
import com.torsarex.util.RxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SubscriptionHelperFactory implements Factory<SubscriptionHelper> {
  private final ApplicationModule module;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RxHelper> rxHelperProvider;

  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_SubscriptionHelperFactory(
      ApplicationModule module,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public  SubscriptionHelper get() {
    // Arguments are evaluated left to right, so the providers are queried in the listed order once
    // per call. An exception from one, say the EntitlementsHelper provider, means the Context
    // provider and the module are never reached.
    return Preconditions.checkNotNull(
        module.subscriptionHelper(purchaseRepositoryProvider.get(), appPreferencesProvider.get(), rxHelperProvider.get(), entitlementsHelperProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionHelper> create(
      ApplicationModule module,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RxHelper> rxHelperProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider,
      Provider<Context> contextProvider) {
    return new ApplicationModule_SubscriptionHelperFactory(module, purchaseRepositoryProvider, appPreferencesProvider, rxHelperProvider, entitlementsHelperProvider, contextProvider);
  }
}
