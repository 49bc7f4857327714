package errors

import io.reactivex.Single

/**
 * A Single that fails with the given message instead of throwing at the call site.
 */
fun <T> asFailure(message: String): Single<T> = Single.error(IllegalArgumentException(message))
