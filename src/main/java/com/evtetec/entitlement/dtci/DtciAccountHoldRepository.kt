/*
 * Reports an account as on hold by emitting true for each entitlement list in which some paid
 * entitlement has no available entitlement with the same code.
 */
package com.evtetec.entitlement.dtci

import domain.entitlement.EntitlementGate
import domain.entitlement.EntitlementSet
import io.reactivex.Observable

class DtciAccountHoldRepository(
    private val allEntitlementRepository: EntitlementSet<DtciEntitlement>,
) : EntitlementGate {
    override fun entitledFlow(): Observable<Boolean> =
        allEntitlementRepository
            .entitlementsFlow()
            .map { entitlements ->
                // On hold when a paid entitlement has no active one with the same code
                val paidEntitlements = entitlements.filter { it.isPaid }
                val heldEntitlements = entitlements.filter { it.isAvailable() }
                // For example, paid A (available) and paid B (unavailable) gives true because B
                // has no match; an empty list gives false.
                paidEntitlements.any { paidEntitlement ->
                    val correspondingHeld = heldEntitlements.find { it.code == paidEntitlement.code }
                    correspondingHeld == null
                }
            }
}
