/*
 * Flat-maps each item. Any error while building or running an inner stream is reported and that
 * item is skipped.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable

fun <T : Any, R> Observable<T>.safeFlatMap(
    source: (T) -> Observable<R>,
    onError: (Throwable) -> Unit
): Observable<R> {
    return flatMap {
        try {
            source(it).onErrorComplete(onError)
        } catch (t: Throwable) {
            onError(t)
            Observable.empty()
        }
    }
}
