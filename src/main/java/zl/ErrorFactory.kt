package zl

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import reactive.completableError
import reactive.maybeError
import reactive.observableError

/**
 * The failing streams of reactive/Errors.kt under the names the repositories that import this
 * object call them by.
 */
object ErrorFactory {
    fun completable(message: String): Completable = completableError(message)

    fun <T> maybe(message: String): Maybe<T> = maybeError(message)

    fun <T> observable(message: String): Observable<T> = observableError(message)
}
