/*
 * A thin RxJava layer over the in-app purchase endpoints: catalog items are mapped into app
 * models, and the two verification posts return the service's Completable unchanged.
 */
package com.torsarex.repo

import com.torsarex.api.TorsaRexService
import com.torsarex.api.model.user.VerifyItemBody
import com.torsarex.api.model.user.VerifySubscriptionBody
import com.torsarex.model.user.IapCatalogItemModel
import io.reactivex.Completable
import io.reactivex.Single

class PurchaseRepository(
        val torsaRexService: TorsaRexService
) {

    /**
     * The outer map runs on the emitted list and the inner map converts each item, so an empty
     * catalog emits an empty list.
     */
    fun getIapCatalog(query: Map<String, String>): Single<List<IapCatalogItemModel>> = torsaRexService.getIapCatalog(query)
            .map { it.map { IapCatalogItemModel.map(it) } }

    fun postIapItemPurchase(body: VerifyItemBody): Completable = torsaRexService.postIapItemPurchase(body)

    fun postIapSubscriptionPurchase(body: VerifySubscriptionBody): Completable = torsaRexService.postIapSubscriptionPurchase(body)
}
