package com.evtetec.extension.rx

import io.reactivex.CompletableEmitter

/**
 * Returns whether the signal was sent; a disposed emitter is skipped.
 */
fun CompletableEmitter.completeIfActive(): Boolean {
    val active = !isDisposed
    if (active) {
        onComplete()
    }
    return active
}

fun CompletableEmitter.errorIfActive(throwable: Throwable): Boolean {
    val active = !isDisposed
    if (active) {
        onError(throwable)
    }
    return active
}

/**
 * Finishes the emitter unless it is already disposed; used where a start step ends whatever its
 * outcome.
 */
fun CompletableEmitter.disposeIfActive(): Boolean = completeIfActive()
