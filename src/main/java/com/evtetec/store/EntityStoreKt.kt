@file:JvmName("EntityStoreKt")

package com.evtetec.store

import com.evtetec.extension.rx.rxConsumeParallel
import io.reactivex.Completable

/**
 * Passes every entity to write through rxConsumeParallel.
 */
fun <T> EntityWriter<T>.writeAll(entities: Collection<T>): Completable {
    return rxConsumeParallel(entities, this::write)
}
