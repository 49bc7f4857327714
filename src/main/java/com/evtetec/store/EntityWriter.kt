/*
 * Declares an asynchronous single-entity write, whose completion the Completable signals.
 */
package com.evtetec.store

import io.reactivex.Completable

interface EntityWriter<T> {
    fun write(entity: T): Completable
}
