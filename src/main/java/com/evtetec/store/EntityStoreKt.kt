@file:JvmName("EntityStoreKt")

package com.evtetec.store

import com.evtetec.extension.rx.consumeParallel
import io.reactivex.Completable

/**
 * Passes every entity to write through consumeParallel.
 */
fun <T> EntityWriter<T>.writeParallel(entities: Collection<T>): Completable {
    return entities.consumeParallel(this::write)
}
