package app.rx

import domain.entitlement.Entitlement2
import domain.entitlement.EntitlementSet
import hs.p_2
import hs.w_2

/**
 * Holds no state; every member builds its value on each access.
 */
class EmptySelectionProvider<E : Entitlement2> : EntitlementSet<E> {

    /**
     * The custom getter makes a new value from false on every read.
     */
    override val loadedState: w_2<Boolean> get() = w_2.z(false)

    /**
     * Each call passes a fresh empty set.
     */
    override fun entitlementsFlow(): p_2<Set<E>> = p_2.J0(setOf<E>())

}
