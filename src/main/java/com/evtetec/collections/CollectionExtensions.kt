package com.evtetec.collections

import kotlin.collections.o_2
import app.collections3.ItemList

/**
 * Wraps the result of o_2.N0 on this iterable; T must be Comparable.
 */
fun <T : Comparable<T>> Iterable<T>.toImmutableList(): ItemList<T> {
    return ImmutableListWrapper(
        o_2.N0(this)
    )
}
