package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Emits value only if this Completable completes.
 */
fun <T> Completable.andThenJust(value: T): Maybe<T> = andThen(Maybe.just(value))
fun <T> T.justMaybe(): Maybe<T> = Maybe.just(this)
/**
 * A null receiver yields an empty Maybe.
 */
fun <T> T?.justOrEmptyMaybe(): Maybe<T> = this?.justMaybe() ?: Maybe.empty()
fun <T> T.justObservable(): Observable<T> = Observable.just(this)
fun <T> T.justFlowable(): Flowable<T> = Flowable.just(this)
/**
 * Despite its name, every caller of this call form takes the item as an Observable.
 */
@JvmName("justFlowableOf")
fun <T> justFlowable(value: T): Observable<T> = Observable.just(value)
fun <T> T.justSingle() = Single.just(this)
