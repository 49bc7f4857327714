/*
 * Maps each item to a Single and subscribes to all of them eagerly, collecting results in list
 * order.
 */
package com.evtetec.extension.rx

import io.reactivex.Single

fun <T, R> List<T>.mapAndConcatEager(mapper: (T) -> Single<R>): Single<List<R>> {
    return Single.concatEager(asSequence().map { mapper(it) }.asIterable())
        .toList()
}
