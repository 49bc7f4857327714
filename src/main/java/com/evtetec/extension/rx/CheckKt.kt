package com.evtetec.extension.rx

import io.reactivex.Single

/**
 * If [predicate] returns `true` will succeed with [Single.just]. If `false` returns an
 * error with an [IllegalStateException]
 */
fun <T> Single<T>.check(predicate: (T) -> Boolean, message: (T) -> String): Single<T> = flatMap {
    if (predicate(it)) {
        Single.just(it)
    } else {
        // message is evaluated only on failure, with the value that failed predicate.
        Single.error(IllegalStateException(message(it)))
    }
}
