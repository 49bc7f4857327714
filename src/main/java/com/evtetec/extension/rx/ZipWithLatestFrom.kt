package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * Returns a Flowable that zips the emissions of this Flowable with the latest
 * item emitted by another Observable.
 *
 * @param source The other Observable source
 * @param <T> The type of the other source
 * @param <U> The type of the values of this Flowable
 * @return the result Flowable
 */
fun <T : Any, U : Any> Flowable<U>.zipWithLatestFrom(
    source: Observable<T>
): Flowable<Pair<U, T>> {
    return zipWithLatestFrom(source) { u, t -> u to t }
}

/**
 * Like [zipWithLatestFrom], but every item of this Flowable and the latest item
 * of [source] are merged by [combiner].
 */
fun <T : Any, U : Any, R> Flowable<U>.zipWithLatestFrom(
    source: Observable<T>,
    combiner: (U, T) -> R
): Flowable<R> {
    // Each subscriber gets its own subject and source subscription.
    return Flowable.defer {
        val subject = BehaviorSubject.create<T>().toSerialized()
        val compositeDisposable = CompositeDisposable()

        // Cached, so the source is subscribed to only once
        val subscribeToSource = Completable.fromAction {
            // Source completion is not forwarded, so later items keep using the last value.
            source.subscribe(
                { subject.onNext(it) },
                { subject.onError(it) }).addTo(compositeDisposable)
        }.cache()

        return@defer this
            .flatMap { forEvery ->
                subscribeToSource.andThen(Flowable.just(forEvery))
            }
            .flatMapSingle {
                // Waits for the first source value if none exists yet; a source error fails the
                // result.
                subject.take(1L).singleOrError().map { innerMap ->
                    combiner(it, innerMap)
                }
            }
            .doFinally { compositeDisposable.dispose() }
    }
}
