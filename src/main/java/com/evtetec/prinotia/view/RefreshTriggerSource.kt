/*
 * Functional interface with the same shape as RefreshTriggerProvider, yielding refresh triggers.
 */
package com.evtetec.prinotia.view

import io.reactivex.Observable

fun interface RefreshTriggerSource {
    operator fun invoke(): Observable<RefreshTriggerEvent>
}
