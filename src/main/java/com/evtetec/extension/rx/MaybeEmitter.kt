/*
 * Each helper signals the emitter only while it is not disposed. It returns true if it signalled
 * and false if it skipped.
 */
package com.evtetec.extension.rx

import io.reactivex.MaybeEmitter

fun <T> MaybeEmitter<T>.completeIfActive(): Boolean {
    val active = !isDisposed
    if (active) {
        onComplete()
    }
    return active
}

fun <T> MaybeEmitter<T>.errorIfActive(throwable: Throwable): Boolean {
    val active = !isDisposed
    if (active) {
        onError(throwable)
    }
    return active
}

fun <T : Any> MaybeEmitter<T>.successIfActive(t: T): Boolean {
    val active = !isDisposed
    if (active) {
        onSuccess(t)
    }
    return active
}
