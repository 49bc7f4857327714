package app.stub

import io.reactivex.Maybe

/**
 * Stands in for a result that has no implementation: it always throws.
 */
fun notImplemented(): Nothing = throw NotImplementedError()

/**
 * Stands in for a stream that has no implementation: the Maybe fails with [NotImplementedError]
 * when subscribed.
 */
fun <T> notImplementedStream(): Maybe<T> = Maybe.error(NotImplementedError())
