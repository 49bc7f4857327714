package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Runs [consumer] on all [consumables] in parallel and fails with all collected errors, if any.
 */
fun <T> rxConsumeParallel(consumables: Collection<T>, consumer: (T) -> Completable): Completable {
    // The error is raised only after every consumer has finished, not on the first failure.
    return rxConsumeParallelReportErrors(consumables = consumables, consumer = consumer)
        .flatMapCompletable { ConsumeParallelErrorsToCompletable.invoke(it) }
}

/**
 * Runs [consumer] on all [consumables] in parallel and emits each failed item paired with its error.
 */
fun <T> rxConsumeParallelReportErrors(
    consumables: Collection<T>,
    consumer: (T) -> Completable
): Single<List<Pair<T, Throwable>>> {
    // merge subscribes to every consumer; failures become items so one failure does not cancel the
    // rest, and successes emit nothing.
    return Observable.merge(
        consumables
            .asSequence()
            .map { entity ->
                consumer(entity)
                    .toObservable<Pair<T, Throwable>>()
                    .onErrorResumeNext { throwable: Throwable ->
                        return@onErrorResumeNext Observable.just(entity to throwable)
                    }
            }
            .asIterable()
    )
        .toList()
}
