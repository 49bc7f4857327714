/*
 * Combines three entitlement sources into one mutable set. Writes and resets go only to the
 * persisted repository, reads fall back to the online repository while the persisted set is empty,
 * and the loaded state also counts the legacy offline repository.
 */
package com.evtetec.torsarex.entitlement.dtci

import com.evtetec.drm.OfflineEntitlementRepository
import com.evtetec.entitlement.dtci.DtciEntitlement
import domain.entitlement.EntitlementSet
import domain.entitlement.MutableEntitlementSet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class TorsaRexDtciEntitlementRepository(
    private val legacyOfflineEntitlementRepository: OfflineEntitlementRepository,
    private val persistedEntitlementRepository: MutableEntitlementSet<DtciEntitlement>,
    private val onlineEntitlementRepository: EntitlementSet<DtciEntitlement>
) : MutableEntitlementSet<DtciEntitlement> {
    /**
     * Only the persisted repository is reset; the online and legacy sources are left alone.
     */
    override fun reset(): Completable =
        persistedEntitlementRepository.reset()

    override fun replaceEntitlements(entitlements: Set<DtciEntitlement>): Completable =
        persistedEntitlementRepository.replaceEntitlements(entitlements)

    // Falls back to the online entitlements while nothing is persisted
    override fun entitlementsFlow(): Observable<Set<DtciEntitlement>> =
        persistedEntitlementRepository.entitlementsFlow().switchMap {
            // switchMap drops the online subscription once the persisted set emits again. Example:
            // persisted {} then {a} yields the online values, then {a}.
            if (it.isNotEmpty()) {
                Observable.just(it)
            } else {
                onlineEntitlementRepository.entitlementsFlow()
            }
        }

    /**
     * True when the persisted state is loaded or the legacy repository reports an entitlement; an
     * error from the persisted state, or one raised while calling isEntitled, becomes false.
     */
    override fun loadedState(): Single<Boolean> =
        persistedEntitlementRepository.loadedState().onErrorReturnItem(false).map {
            it || legacyOfflineEntitlementRepository.isEntitled()
        }.onErrorReturnItem(false)
}
