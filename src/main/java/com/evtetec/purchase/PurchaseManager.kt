/*
 * Defines a store client contract covering connect and disconnect, product queries by SKU,
 * purchase launch and restore from an Activity, and an Observable of PurchaseState.
 */
package com.evtetec.purchase

import android.app.Activity
import io.reactivex.Observable

interface PurchaseManager<mP: StoreProduct> {

    fun connect()

    fun disconnect()

    fun getPurchaseState(): Observable<PurchaseState>

    fun queryProducts(skus: List<String>)

    fun launchPurchase(activity: Activity, product: mP)

    fun restorePurchases(activity: Activity)

}
