/*
 * Read side: an Observable of entitlement sets plus a Single loaded flag.
 */
package domain.entitlement

import io.reactivex.Observable
import io.reactivex.Single

interface EntitlementSet<E: Entitlement2> {
    fun entitlementsFlow(): Observable<Set<E>>
    fun loadedState(): Single<Boolean>
}
