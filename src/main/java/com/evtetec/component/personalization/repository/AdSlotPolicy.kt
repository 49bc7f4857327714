package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentDetail

/**
 * Generic interface for evaluating an AdSlot [ComponentDetail.Standard.AdSlot] is eligible for inserting into
 * the UI.
 *
 */
interface AdSlotPolicy {

    /**
     * Validates that [adSlot] is able to rendered in the UI.
     */
    fun checkAdSlot(adSlot: ComponentDetail.Standard.AdSlot): io.reactivex.Single<Boolean>

    /**
     * Simplifies the creation of a always false policy.
     */
    class AlwaysFalseAdSlotPolicy : AdSlotPolicy {
        // Every ad slot is rejected, whatever its content.
        override fun checkAdSlot(adSlot: ComponentDetail.Standard.AdSlot): io.reactivex.Single<Boolean> = io.reactivex.Single.just(false)
    }
}
