package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Delay each item of [this] until [completable] completes
 */
fun <R> Flowable<R>.bufferUntil(completable: Completable): Flowable<R> {
    // cache() subscribes to completable once and replays its result, including an error, to every
    // item.
    val cache = completable.cache()
    return compose { upstream ->
        upstream.flatMapSingle {
            cache
                .andThen(Single.just(it))
        }
    }
}
