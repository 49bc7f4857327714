/*
 * Defines the closed set of states the commerce container moves through. Because the class
 * implements MviIntent, the same values can also be passed around as intents. Singleton objects
 * mark steps that carry no data, such as start, idle, close, cancel and pending. Data classes
 * carry payloads: containers, arguments, store products, purchase record sets, context updates, or
 * error messages with an optional throwable. Being sealed, the hierarchy lets a when over these
 * states list every case without needing an else branch.
 */
package com.evtetec.commerce.container.view

import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.mvi.MviIntent
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.StoreProduct
import container.CommerceContainer

sealed class CommerceContainerState : MviIntent {

    object Initial : CommerceContainerState()
    object Start : CommerceContainerState()

    class Route protected constructor() : CommerceContainerState() {
        val screenId: String? = null

        /**
         * Equality depends on screenId alone, so two Routes for the same screen compare equal
         * whichever instance is used.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Route) return false
            return screenId == other.screenId
        }

        // screenId is expected to be set; a missing one fails like a non-null property would
        override fun hashCode(): Int = screenId!!.hashCode()

        override fun toString(): String = "Route(screenId=$screenId)"
    }

    object Idle : CommerceContainerState()

    /**
     * Both fields default to null, so Initialize() is valid with no arguments, and two such
     * instances are equal.
     */
    data class Initialize(
        val commerceContainer: CommerceContainer? = null,
        val arguments: CommerceArguments? = null
    ) : CommerceContainerState()

    data class NewContainer(val commerceContainer: CommerceContainer) : CommerceContainerState()
    data class AvailableProducts(val availableProducts: Set<StoreProduct>) : CommerceContainerState()
    data class RedeemCodeForProduct(val product: StoreProduct) : CommerceContainerState()
    data class PurchaseSuccess(val purchases: Set<PurchaseRecord>) : CommerceContainerState()
    data class ActivatedPurchases(val purchases: Set<PurchaseRecord>) : CommerceContainerState()
    data class RestoredPurchases(val purchases: Set<PurchaseRecord>) : CommerceContainerState()
    object Close : CommerceContainerState()
    object Cancelled : CommerceContainerState()
    object Pending : CommerceContainerState()
    object Empty2 : CommerceContainerState()
    /**
     * As data objects, these two print their own name from toString, while the plain objects above
     * keep the default toString.
     */
    data object ConfirmPurchaseFound : CommerceContainerState()
    data object DismissPurchaseFoundDialog : CommerceContainerState()
    /**
     * Has the same fields as Error but is a separate type, so a when can handle activation
     * failures apart from other errors.
     */
    data class ActivationError(val message: String, val throwable: Throwable?) : CommerceContainerState()
    data class Error(val message: String, val throwable: Throwable?) : CommerceContainerState()
    data class RetryArguments(val arguments: CommerceArguments) : CommerceContainerState()
    /**
     * Map values are typed Any, so each receiver has to cast them to the type it expects.
     */
    data class ContextUpdate(val updates: Map<String, Any>) : CommerceContainerState()
}
