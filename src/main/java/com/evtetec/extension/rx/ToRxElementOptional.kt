/*
 * A value becomes a present Optional and an empty completion becomes an empty Optional. Errors
 * pass through unchanged.
 */
package com.evtetec.extension.rx

import io.reactivex.Maybe
import io.reactivex.Single
import optional.Optional
import optional.Optionals

fun <T : Any> Maybe<T>.toSingleOptional(): Single<Optional<T>> {
    return map { Optionals.of(it) }.defaultIfEmpty(Optionals.empty()).toSingle()
}
