/*
 * Defines a source that emits the set of owned purchases as an Observable.
 */
package com.evtetec.purchase

import io.reactivex.Observable

interface PurchasesProvider<P : PurchaseRecord> {

    fun getOwnedPurchases(): Observable<Set<P>>

}
