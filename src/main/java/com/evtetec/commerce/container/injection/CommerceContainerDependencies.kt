/*
 * Bundles the collaborators the commerce container needs into one data class, so they can be
 * passed around as a single value. The leading entries are required, and purchaseHistoryRepository
 * and userEligibility may be null. The trailing entries have defaults: introductoryOffer and
 * existingPurchase emit false, moduleVariantContext is empty, productNameMapper is
 * EmptyPurchaseIndexer, and entitlements are updated by PackageEntitlementUpdater.
 */
package com.evtetec.commerce.container.injection

import android.content.SharedPreferences
import app.auth.AuthProvider
import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.commerce.PaywallChecker
import com.evtetec.commerce.container.EntitlementUpdater
import com.evtetec.commerce.container.PackageEntitlementUpdater
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.courier.SendingCourier
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseObserver
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchasesProvider
import com.evtetec.purchase.StoreProduct
import com.evtetec.purchase.TimeoutListener
import app.commerce.CommerceContainerConfiguration
import app.commerce.EmptyPurchaseIndexer
import app.commerce.PurchaseIndexer
import app.content.SectionSource
import domain.entitlement.EntitlementGate
import domain.entitlement.EntitlementSet
import io.reactivex.Observable
import io.reactivex.Single
import app.token.TokenStore

/**
 * As a data class, equals and copy cover every field, so a caller can override one default with
 * copy, e.g. copy(existingPurchase = Single.just(true)). The default screenBackgroundUrl ignores
 * its Boolean argument and returns backgroundImage.url, which may be null.
 */
data class CommerceContainerDependencies(
        val courier: SendingCourier,
        val breadCrumber: BreadcrumbListener,
        val identityProvider: AuthProvider<*>,
        val purchaseProvider: PurchaseManager<StoreProduct>,
        val entitlementRepository: EntitlementSet<*>,
        val productRepository: SectionSource,
        val purchaseRepository: PurchasesProvider<PurchaseRecord>,
        val purchaseActivator : PurchaseObserver<PurchaseRecord>,
        val accountHoldRepository: EntitlementGate,
        val paywallRepository: PaywallChecker,
        val tokenRepository: TokenStore,
        val sharedPreferences: SharedPreferences,
        val commerceComponentCatalog: ComponentCatalog2,
        val purchaseHistoryRepository: TimeoutListener?,
        val userEligibility: Observable<Boolean>?,
        val commerceContainerConfiguration: CommerceContainerConfiguration,
        val introductoryOffer: Observable<Boolean> = Observable.just(false),
        val moduleVariantContext: Set<Observable<Map<String, Any>>> = setOf(),
        val productNameMapper: PurchaseIndexer = EmptyPurchaseIndexer,
        val screenBackgroundUrl: (BackgroundImage, Boolean) -> String? = { backgroundImage, _ -> backgroundImage.url },
        val decisionEngineEntitlementUpdateAction: EntitlementUpdater = PackageEntitlementUpdater(),
        val existingPurchase : Single<Boolean> = Single.just(false)
)
