/*
 * Functional interface whose invoke supplies an Observable of refresh triggers.
 */
package com.evtetec.prinotia.view

import io.reactivex.Observable

fun interface RefreshTriggerProvider {
    operator fun invoke(): Observable<RefreshTriggerEvent>
}
