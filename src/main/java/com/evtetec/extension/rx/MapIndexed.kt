/*
 * Pairs each item with its position, counting from 0. For example, a then b gives mapper(0, a) and
 * mapper(1, b).
 */
package com.evtetec.extension.rx

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <I : Any, O> Observable<I>.mapIndexed(mapper: BiFunction<Int, I, O>): Observable<O> {
    // With the ERROR strategy, the stream fails if downstream cannot keep up.
    return toFlowable(BackpressureStrategy.ERROR)
        .zipWith(Flowable.fromIterable(0..Int.MAX_VALUE)) { i: I, index: Int -> mapper.apply(index, i) }
        .toObservable()
}
