/*
 * Each helper signals the emitter only while it is not disposed. It returns true if it signalled
 * and false otherwise.
 */
package com.evtetec.extension.rx

import io.reactivex.SingleEmitter

fun <T> SingleEmitter<T>.errorIfActive(throwable: Throwable): Boolean {
    val active = !isDisposed
    if (active) {
        this.onError(throwable)
    }
    return active
}

fun <T : Any> SingleEmitter<T>.successIfActive(t: T): Boolean {
    val active = !isDisposed
    if (active) {
        this.onSuccess(t)
    }
    return active
}
