/*
 * Contract for a single Observable of Boolean entitlement values.
 */
package domain.entitlement

import io.reactivex.Observable

interface EntitlementGate {
    fun entitledFlow(): Observable<Boolean>
}
