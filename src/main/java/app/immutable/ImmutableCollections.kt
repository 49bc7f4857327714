/*
 * Empty-collection factories: the map comes from PersistentMapImpl, the list from Compose's
 * persistent vector, and the set from PersistentLinkedSet.
 */
package app.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.persistentVectorOf
import app.persistent.PersistentLinkedSet
import app.persistentmap.PersistentMapImpl

inline fun <K, V> persistentMapOf(): ImmutableMap2<K, V> = PersistentMapImpl.empty<K, V>()
inline fun <E> persistentListOf(): PersistentList<E> = persistentVectorOf()
inline fun <E> persistentSetOf(): PersistentSet<E> = PersistentLinkedSet.empty()
