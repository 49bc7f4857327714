package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Single

/**
 * Runs the ad slot filter predicate of the supplied [PrinoTiaResultFactory] for [detail], which must be an
 * AdSlot. An error results in false.
 */
internal class AdSlotErrorFallback(private val factory: PrinoTiaResultFactory, private val detail: ComponentDetail) : (ComponentData<*>) -> Single<Boolean> {
    /**
     * The parameter is ignored. A non-AdSlot detail throws from the cast, since onErrorReturnItem
     * only covers errors the Single emits.
     */
    override fun invoke(p1: ComponentData<*>) =
        factory.adSlotFilterPredicate
            .checkAdSlot(detail as ComponentDetail.Standard.AdSlot)
            .onErrorReturnItem(false)
}
