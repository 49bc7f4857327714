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
