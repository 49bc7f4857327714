/*
 * Defines the closed set of side effects a view model can emit. Because the class is sealed and
 * implements SideEffect, a when over it can cover every case. Effects that carry data are data
 * classes compared by value, and the rest are singleton objects.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.mvi.SideEffect
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.StoreProduct
import decision.LocalDecisionContext
import container.CommerceContainer

sealed class ViewEffect : SideEffect {
    /**
     * Both fields are sets, so repeated SKUs or image keys collapse to one entry.
     */
    data class Initialize(val skus: Set<String>, val images: Set<String>): ViewEffect()
    data class UpdateScreenData(val screens: List<Screen2>) : ViewEffect()
    data class NewContainer(
        val currentContainer: CommerceContainer?,
        val localDecisionContext: LocalDecisionContext,
        val screenId: String?
    ): ViewEffect()
    /**
     * The product is nullable here, unlike in RedeemCodeForProduct.
     */
    data class Purchase(val product: StoreProduct?) : ViewEffect()
    data class RedeemCodeForProduct(
        val product: StoreProduct
    ) : ViewEffect()
    data class RestoredPurchases(val purchases: Set<PurchaseRecord>) : ViewEffect()
    data class ExternalUrl(val url: String) : ViewEffect()
    data class Exit(
        val activeEntitlements: Boolean,
        val tag: String?,
    ) : ViewEffect()

    object Retry : ViewEffect()
    object Close : ViewEffect()
    object Back : ViewEffect()
    object Pause : ViewEffect()
    object Resume : ViewEffect()
    object Stop : ViewEffect()
    object Start : ViewEffect()
    class Idle protected constructor(): ViewEffect()
}
