package com.evtetec.collections

import app.collections3.ItemList

/**
 * Wraps the result of sorted() on this iterable; T must be Comparable.
 */
fun <T : Comparable<T>> Iterable<T>.toImmutableList(): ItemList<T> {
    return ImmutableListWrapper(
        this.sorted()
    )
}
