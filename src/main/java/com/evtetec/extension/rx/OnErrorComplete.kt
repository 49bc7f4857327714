/*
 * Reports any error to onError, then completes the stream instead of failing it.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable

fun <T> Observable<T>.onErrorComplete(onError: (Throwable) -> Unit = {}): Observable<T> {
    return doOnError(onError)
        .onErrorResumeNext(Observable.empty())
}
