/*
 * Hands the subject to Observable's throttleFirst, which defaults to a 500 millisecond window.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

private val DEFAULT_UNIT = TimeUnit.MILLISECONDS

fun <T> PublishSubject<T>.throttleFirst(time: Long = 500L, timeUnit: TimeUnit = DEFAULT_UNIT): Observable<T> {
    return throttleFirst(time, timeUnit)
}
