/*
 * Defines the closed set of inputs a view model handles, as a sealed class implementing MviResult.
 * Data classes carry payloads such as a container, SKU, URL or purchase set, and objects stand for
 * signals with no payload. Several names mirror ViewEffect cases but hold different data, so
 * mapping between them is not one to one.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.DecisionEventSource
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.mvi.MviResult
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.StoreProduct
import decision.LocalDecisionContext
import container.CommerceContainer

sealed class ViewIntent : MviResult {
    data class Initialize(
        val commerceContainer: CommerceContainer,
        val currentScreen: Screen2,
        val pageNumber: Int,
        val eventMapper: DecisionEventSource
    ) : ViewIntent()

    /**
     * The defaults let Dismiss() be sent with no arguments, giving activeEntitlements false and a
     * null tag, the same two fields ViewEffect.Exit carries.
     */
    data class Dismiss(
        val activeEntitlements: Boolean = false,
        val tag: String? = null,
    ) : ViewIntent()
    data class Route(
        val id: String,
        val introductoryOffer: Boolean
    ) : ViewIntent()
    data class NewContainer(
        val localDecisionContext: LocalDecisionContext,
        val screenId: String?
    ) : ViewIntent()

    data class ExternalUrl(
        val url: String
    ) : ViewIntent()

    /**
     * Carries only the SKU string, whereas ViewEffect.Purchase holds a StoreProduct.
     */
    data class Purchase(
        val sku: String
    ) : ViewIntent()

    data class RedeemCodeForProduct(
        val product: StoreProduct
    ) : ViewIntent()

    data class PurchaseSuccess(
        val purchases: Set<PurchaseRecord>
    ) : ViewIntent()

    data class RestoredPurchases(
        val purchases: Set<PurchaseRecord>
    ) : ViewIntent()

    data class LoadError(
        val arguments: CommerceArguments
    ) : ViewIntent()

    data class AvailableProducts(
        val availableProducts: Set<StoreProduct>,
        val introductoryOffer: Boolean,
    ) : ViewIntent()

    object Start : ViewIntent()
    object Stop : ViewIntent()
    object Pause : ViewIntent()
    object Resume : ViewIntent()
    object Back : ViewIntent()
    object Close : ViewIntent()
    object Done : ViewIntent()
    object Cancel : ViewIntent()
    object Retry : ViewIntent()
    object Load : ViewIntent()
    object Restore : ViewIntent()
    object RedeemCode : ViewIntent()
    object Reset : ViewIntent()
    object Register : ViewIntent()
    object SharedReceiptError : ViewIntent()
    /**
     * As data objects, these two get a toString that prints their name, unlike the plain objects
     * above.
     */
    data object ShowPurchaseFoundDialog : ViewIntent()
    data object DismissPurchaseFoundDialog : ViewIntent()
}
