/*
 * Produces a function object whose Single<Boolean> pairs the first entitlement set with the
 * upsell-dismiss flag via Single.zip, so the result waits on both sources.
 */
package com.evtetec.torsarex.media

import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.torsarex.repository.UpsellDismissRepository
import domain.entitlement.EntitlementSet
import io.reactivex.Single

class TorsaRexAuthenticationPredicate(
    private val entitlementRepository: EntitlementSet<DtciEntitlement>,
    private val upsellBannerPreferenceRepository: UpsellDismissRepository
) : () -> Single<Boolean> {
    override operator fun invoke(): Single<Boolean> {
        // Only the first emission counts; an error, or a flow that completes without emitting,
        // becomes an empty set, which yields true unless the banner was dismissed.
        val currentEntitlements = entitlementRepository.entitlementsFlow()
            .firstOrError()
            .onErrorReturn(::emptyOnError)
        val isUpsellDismissed = upsellBannerPreferenceRepository.isUpsellDismissed()

        // True when the user holds no entitlements and has not dismissed the upsell banner.
        return Single.zip(currentEntitlements, isUpsellDismissed) { entitlements, dismissed ->
            entitlements.isEmpty() && !dismissed
        }
    }

    private fun emptyOnError(t: Throwable): Set<DtciEntitlement> = emptySet()
}
