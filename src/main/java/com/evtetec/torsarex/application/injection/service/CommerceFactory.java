/*
 * Produces a PaywallChecker from nine collaborators, among them a PaywallService, the Application,
 * identity and purchase repositories, and a Function0 yielding a Single of String. CommerceModule
 * does the work; the static method only adds the non-null check on its result.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.commerce.PaywallChecker;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.purchase.PurchaseRepository;

import domain.entitlement.EntitlementGate;

import app.android.AssetReader;

import app.content.SectionSource;

import app.injection.ApiComponent;

import dagger.internal.Preconditions;

import paywall.PaywallService;

/**
 * Abstract, with only a static method, which forwards nine inputs to
 * CommerceModule.providePaywallRepository in their declared order.
 */
public abstract class CommerceFactory extends Object implements dagger.internal.Factory<PaywallChecker> {
  public static PaywallChecker provideCommerce(CommerceModule commerceModule,
      PaywallService paywallService, Application application, OneIdRepository identity,
      PurchaseRepository purchaseRepository, SectionSource sectionSource,
      EntitlementGate entitlementGuard, AssetReader assetAccessor, ApiComponent apiComponent,
      kotlin.jvm.functions.Function0<io.reactivex.Single<String>> stringSupplier) {
    // The nine values pass through unchanged and in the same order; a null result from the module
    // throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(commerceModule.providePaywallRepository(paywallService, application, identity, purchaseRepository, sectionSource, entitlementGuard, assetAccessor, apiComponent, stringSupplier));
  }
}
