package zl

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Streams that fail at once with an IllegalStateException carrying the message, for repositories
 * that report a missing reference through the stream instead of throwing.
 */
object ErrorFactory {
    fun completable(message: String): Completable = Completable.error(IllegalStateException(message))

    fun <T> maybe(message: String): Maybe<T> = Maybe.error(IllegalStateException(message))

    fun <T> observable(message: String): Observable<T> = Observable.error(IllegalStateException(message))
}
