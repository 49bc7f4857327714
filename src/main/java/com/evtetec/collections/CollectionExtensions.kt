package com.evtetec.collections

import kotlin.collections.CollectionsKt
import app.collections3.ItemList

/**
 * Wraps the result of CollectionsKt.N0 on this iterable; T must be Comparable.
 */
fun <T : Comparable<T>> Iterable<T>.toImmutableList(): ItemList<T> {
    return ImmutableListWrapper(
        CollectionsKt.N0(this)
    )
}
