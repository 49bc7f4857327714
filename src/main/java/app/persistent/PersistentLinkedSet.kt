/*
 * Immutable set that keeps insertion order. A persistent map holds a neighbour-link node for each
 * element, and the set also tracks its first and last elements. add appends at the tail, and
 * remove unlinks an element by rewriting its neighbours' nodes. Each returns a new set and leaves
 * this one unchanged.
 */
package app.persistent

import app.immutable.PersistentSet
import kotlinx.collections.immutable.PersistentMap
import counter.Sentinel

@Suppress("UNCHECKED_CAST")
internal class PersistentLinkedSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val hashMap: PersistentMap<E, PersistentLinkedSetNode>
) : AbstractSet<E>(), PersistentSet<E> {
    companion object {
        /**
         * Shared empty instance with Sentinel at both ends, which empty() casts to any element
         * type.
         */
        private val EMPTY: PersistentLinkedSet<Nothing> =
            PersistentLinkedSet(Sentinel, Sentinel, kotlinx.collections.immutable.persistentHashMapOf())
        fun <E> empty(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }

    override fun add(element: E): PersistentSet<E> {
        if (hashMap.containsKey(element)) {
            return this  // Already in the set, nothing to do
        }
        return if (isEmpty()) {
            // Empty set case
            val newMap = hashMap.put(element, PersistentLinkedSetNode())
            PersistentLinkedSet(element, element, newMap)
        } else {
            // One or more elements in the set
            val last = lastElement as E
            val lastLinks = (hashMap.get(last))!!

            // Appending updates two entries: the old tail gets a next link to the element, and the
            // element's new node points back to the old tail.
            val newMap = hashMap
                .put(last, lastLinks.withNext(element))
                .put(element, PersistentLinkedSetNode(last))

            PersistentLinkedSet(firstElement, element, newMap)
        }
    }

    override val size: Int get() = hashMap.size

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentLinkedSetIterator(firstElement, hashMap)

    /**
     * For a, b, c: removing b links a to c and keeps both ends; removing a finds no previous, so b
     * becomes first.
     */
    override fun remove(element: E): PersistentSet<E> {
        val links = hashMap.get(element) ?: return this
        var newMap = hashMap.remove(element)

        if (links.hasPrevious()) {
            val previousLinks = newMap.get(links.previous as E)!!
            newMap = newMap.put(links.previous as E, previousLinks.withNext(links.next))
        }

        if (links.hasNext()) {
            val nextLinks = newMap.get(links.next as E)!!
            newMap = newMap.put(links.next as E, nextLinks.withPrevious(links.previous))
        }

        return PersistentLinkedSet(
            if (links.hasPrevious()) firstElement else links.next,
            if (links.hasNext()) lastElement else links.previous,
            newMap,
        )
    }
}
