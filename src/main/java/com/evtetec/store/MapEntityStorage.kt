/*
 * Keeps entities in memory in a concurrent map keyed by the identifier function; each read, write
 * and membership check runs only when its Rx source is subscribed.
 */
package com.evtetec.store

import com.evtetec.extension.rx.successIfActive
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.ConcurrentHashMap

class MapEntityStorage<EntityType, Identifier>(private val identifier: (EntityType) -> Identifier)
    : EntityStorage<EntityType, Identifier> {

    private val entities = ConcurrentHashMap<Identifier, EntityType>()

    override fun fetch(id: Identifier): Maybe<EntityType> =
            Maybe.create { fetchAndEmit(id, it) }

    override fun put(element: EntityType): Completable =
            Completable.fromAction { storeEntity(element) }

    override fun contains(id: Identifier): Single<Boolean> =
            Single.create { emitContainsResult(id, it) }

    private fun emitContainsResult(id: Identifier, emitter: SingleEmitter<Boolean>) {
        emitter.successIfActive(entities.containsKey(id))
    }

    private fun fetchAndEmit(id: Identifier, maybeEmitter: MaybeEmitter<EntityType>) {
        val fetchedEntity = entities[id]
        if (!maybeEmitter.isDisposed) {
            // A missing key completes empty rather than erroring; a disposed observer gets
            // nothing.
            if (fetchedEntity != null) maybeEmitter.onSuccess(fetchedEntity) else maybeEmitter.onComplete()
        }
    }

    private fun storeEntity(element: EntityType) {
        // An entity with an existing derived key replaces the stored one; a null key throws, as
        // ConcurrentHashMap rejects nulls.
        entities[identifier.invoke(element)] = element
    }
}
