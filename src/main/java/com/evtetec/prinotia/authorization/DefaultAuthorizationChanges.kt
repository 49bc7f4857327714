/*
 * Emits a signal with no payload whenever the entitlement names or the OneId state change,
 * combining both streams; nothing is emitted until each source has produced a value.
 */
package com.evtetec.prinotia.authorization

import com.evtetec.identity.oneid.OneIdRepository
import domain.entitlement.EntitlementSet
import io.reactivex.Observable
import browse.loader.Source

class DefaultAuthorizationChanges(
    private val entitlementRepository: EntitlementSet<*>,
    private val oneIdRepository: OneIdRepository
) : Source {

    override fun invoke(): Observable<Source.None> {
        // Entitlement sets are compared by their name sets, so a new set with the same names in
        // any order causes no emission.
        return Observable.combineLatest(
            entitlementRepository.entitlementsFlow().distinctUntilChanged { set ->
                set.asSequence().map { it.name }.toSet()
            },
            oneIdRepository.state,
            { _, _ -> Source.None }
        ).skip(1) // only report changes after the first combined emission
    }
}
