package com.evtetec.torsarex.repository.helper

import com.evtetec.api.unison.raw.Associated
import hs.a_2

/**
 * This class is responsible for caching associated entities in all applicable stores throughout the
 * application.
 */
class AssociatedEntityStoreRegistry {

    /**
     * A set, so adding the same function instance twice keeps one entry, but two separate lambdas
     * with identical bodies are both kept.
     */
    private val stores = mutableSetOf<(Associated) -> a_2>()

    fun addStore(store: (Associated) -> a_2) {
        stores.add(store)
    }

    // Writes the associated entities into every registered store; errors are ignored.
    fun load(associated: Associated): a_2 =
        a_2.B(
            stores
                .asSequence()
                .map { store -> store(associated) }
                .asIterable()
        ).G()
}
