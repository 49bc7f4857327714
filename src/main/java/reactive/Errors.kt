package reactive

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Sources that fail at once with an IllegalStateException carrying [message], for callers that
 * report a failure through the stream instead of throwing.
 */
fun completableError(message: String): Completable = Completable.error(IllegalStateException(message))

fun <T> maybeError(message: String): Maybe<T> = Maybe.error(IllegalStateException(message))

fun <T> streamError(message: String): Single<T> = Single.error(IllegalStateException(message))

fun <T> observableError(message: String): Observable<T> = Observable.error(IllegalStateException(message))
