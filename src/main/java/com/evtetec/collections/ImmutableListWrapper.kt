/*
 * Exposes a list as an ItemList by way of the sealed immutable list base.
 */
package com.evtetec.collections

import app.collections3.ItemList

internal class ImmutableListWrapper<T>(backingList: List<T>) : SealedImmutableList<T>(backingList),
    ItemList<T>
