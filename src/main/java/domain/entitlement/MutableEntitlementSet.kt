/*
 * Adds Completable replace and reset operations to the read-only entitlement set contract.
 */
package domain.entitlement

import io.reactivex.Completable

interface MutableEntitlementSet<E: Entitlement2> : EntitlementSet<E> {
    fun replaceEntitlements(entitlements: Set<E>): Completable
    fun reset(): Completable
}
