package reactive

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The results a fallback source gives when it has nothing of its own: the sources from [Empty].
 */
fun defaultCompletable(): Completable = Empty.completable()

fun <T> defaultObservable(): Observable<T> = Empty.observable()

fun <T> defaultMaybe(): Maybe<T> = Empty.maybe()

fun <T> defaultSingle(): Single<T> = Empty.single()
