package com.evtetec.torsarex.entitlement.dtci

import com.evtetec.drm.OfflineEntitlementRepository
import com.evtetec.entitlement.dtci.DtciEntitlement
import domain.entitlement.EntitlementSet
import domain.entitlement.MutableEntitlementSet
import hs.a_2
import hs.p_2
import hs.w_2

/**
 * Writes and resets touch only the persisted set; the online set and the legacy offline repository
 * are only read.
 */
class TorsaRexDtciEntitlementRepository(
    private val legacyOfflineEntitlementRepository: OfflineEntitlementRepository,
    private val persistedEntitlementRepository: MutableEntitlementSet<DtciEntitlement>,
    private val onlineEntitlementRepository: EntitlementSet<DtciEntitlement>
) : MutableEntitlementSet<DtciEntitlement> {
    override fun reset(): a_2 =
        persistedEntitlementRepository.reset()

    override fun replaceEntitlements(entitlements: Set<DtciEntitlement>): a_2 =
        persistedEntitlementRepository.replaceEntitlements(entitlements)

    // Falls back to the online entitlements while nothing is persisted
    override fun entitlements(): p_2<Set<DtciEntitlement>> =
        persistedEntitlementRepository.entitlements().A1 {
            // An empty persisted set counts as nothing persisted, so replacing with an empty set
            // also falls back to the online entitlements.
            if (it.isNotEmpty()) {
                p_2.J0(it)
            } else {
                onlineEntitlementRepository.entitlements()
            }
        }

    /**
     * Entitled if either the persisted check or the legacy offline repository says so; a persisted
     * false still consults the legacy repository.
     */
    override fun checkEntitlements(): w_2<Boolean> =
        persistedEntitlementRepository.checkEntitlements().H(false).A {
            it || legacyOfflineEntitlementRepository.isEntitled()
        }.H(false)
}
