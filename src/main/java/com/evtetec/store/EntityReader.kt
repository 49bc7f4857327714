/*
 * Declares an asynchronous lookup yielding one T per identifier.
 */
package com.evtetec.store

import io.reactivex.Single

interface EntityReader<T, Identifier> {
    fun read(id: Identifier): Single<T>
}
