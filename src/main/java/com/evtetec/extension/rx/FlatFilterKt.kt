package com.evtetec.extension.rx

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Filters [this] [Maybe] using a predicate function that returns a [Single]
 */
fun <T> Maybe<T>.flatFilter(block: (T) -> Single<Boolean>): Maybe<T> {
    return flatMap { value ->
        block(value)
            .flatMapMaybe {
                // A false result empties the Maybe; an error from block propagates as an error.
                if (it) Maybe.just(value) else Maybe.empty()
            }
    }
}
