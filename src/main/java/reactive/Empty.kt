package reactive

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Sources that end at once without a value.
 */
object Empty {
    fun completable(): Completable = Completable.complete()

    fun <T> observable(): Observable<T> = Observable.empty()

    fun <T> maybe(): Maybe<T> = Maybe.empty()

    /**
     * A Single must end with a value or an error, so an empty one fails with
     * NoSuchElementException, as an empty Maybe turned into a Single does.
     */
    fun <T> single(): Single<T> = Maybe.empty<T>().toSingle()
}
