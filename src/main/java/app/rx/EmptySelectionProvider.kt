package app.rx

import domain.entitlement.Entitlement2
import domain.entitlement.EntitlementSet
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds no state; every member builds its value on each access.
 */
class EmptySelectionProvider<E : Entitlement2> : EntitlementSet<E> {

    /**
     * Makes a new value from false on every call.
     */
    override fun loadedState(): Single<Boolean> = Single.just(false)

    /**
     * Each call passes a fresh empty set.
     */
    override fun entitlementsFlow(): Observable<Set<E>> = Observable.just(setOf<E>())

}
