package stubs

import io.reactivex.Completable
import io.reactivex.Single

/**
 * A Single for a stubbed call: it fails with [NotImplementedError] when subscribed.
 */
fun <T> stubSingle(): Single<T> = Single.error(NotImplementedError())

/**
 * A Completable for a stubbed call: it fails with [NotImplementedError] when subscribed.
 */
fun stubCompletable(): Completable = Completable.error(NotImplementedError())

/**
 * The result of a stubbed call that must return at once: it throws [NotImplementedError].
 */
fun stubFailure(): Nothing = throw NotImplementedError()
