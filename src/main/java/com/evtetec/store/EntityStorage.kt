package com.evtetec.store

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * [EntityStorage] is the storage layer for any locally persisted objects
 */
interface EntityStorage<Model, Identifier> {
    /**
     * Completes empty when no record exists for id.
     */
    fun fetch(id: Identifier): Maybe<Model>
    fun put(element: Model): Completable
    fun contains(id: Identifier): Single<Boolean>
}
