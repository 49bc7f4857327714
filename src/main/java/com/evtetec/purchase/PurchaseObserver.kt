/*
 * Defines callbacks for updated or failed purchase sets, plus Observables that expose the
 * purchases and purchase errors.
 */
package com.evtetec.purchase

import io.reactivex.Observable

interface PurchaseObserver<mP: PurchaseRecord> {

    fun onPurchasesUpdated(activeProducts: Set<mP>)

    fun onPurchasesFailed(activeProducts: Set<mP>, throwable: Throwable)

    fun getPurchases(): Observable<Set<mP>>

    fun getPurchaseState(): Observable<PurchaseState.Error>

}
