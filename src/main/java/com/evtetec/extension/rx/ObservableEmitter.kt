/*
 * Calls onNext only while not disposed, and returns whether it did.
 */
package com.evtetec.extension.rx

import io.reactivex.ObservableEmitter

fun <T : Any> ObservableEmitter<T>.nextIfActive(t: T): Boolean {
    val active = !isDisposed
    if (active) {
        onNext(t)
    }
    return active
}
