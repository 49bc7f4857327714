package com.evtetec.torsarex.repository.helper

import com.evtetec.api.unison.raw.Associated
import io.reactivex.Completable

/**
 * This class is responsible for caching associated entities in all applicable stores throughout the
 * application.
 */
class AssociatedEntityStoreRegistry {

    /**
     * A set, so adding the same function instance twice keeps one entry, but two separate lambdas
     * with identical bodies are both kept.
     */
    private val stores = mutableSetOf<(Associated) -> Completable>()

    fun addStore(store: (Associated) -> Completable) {
        stores.add(store)
    }

    // Writes the associated entities into every registered store; errors are ignored.
    fun load(associated: Associated): Completable =
        Completable.merge(
            stores
                .asSequence()
                .map { store -> store(associated) }
                .asIterable()
        ).onErrorComplete()
}
