package com.evtetec.extension.rx

import io.reactivex.Single

/**
 * Perform [block] on [this] [Single] if [this] is successful. The output of [block] is ignored, but failures are
 * propagated
 */
fun <T> Single<T>.flatMapAndIgnore(block: (T) -> Single<*>): Single<T> {
    // block's result is replaced with t, but a failure of block still fails the returned Single.
    return flatMap { t ->
        block(t)
            .map { t }
    }
}
