/*
 * Models the states a purchase flow reports: an attempt on a product, active or restored purchase
 * sets, an error with an optional cause, dismissal, idle, and available products.
 */
package com.evtetec.purchase

sealed class PurchaseState {
    data class Attempt(val product: StoreProduct) : PurchaseState()
    data class Active(val purchases: Set<PurchaseRecord>) : PurchaseState()
    data class Restored(val purchases: Set<PurchaseRecord>) : PurchaseState()
    data class Error(val message: String, val throwable: Throwable? = null) : PurchaseState()
    object Dismissed : PurchaseState()
    object Idle : PurchaseState()
    data class AvailableProducts(val availableProducts: Set<StoreProduct>) : PurchaseState()
}
