/*
 * Walks a linked set from its first element by following each node's next link through the map. It
 * counts steps, so hasNext turns false after map.size elements.
 */
package app.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentLinkedSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, PersistentLinkedSetNode>
) : Iterator<E> {
    private var index: Int = 0

    private fun ensureHasNext(): Unit {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    override fun hasNext(): Boolean = index < map.size

    override operator fun next(): E {
        ensureHasNext()
        return (nextElement as E).also {
            // A missing node means the element's hash no longer finds its entry.
            index++
            val links = map[nextElement as E] ?: throw ConcurrentModificationException(
                "Hash code of an element ($nextElement) has changed after it was added to the persistent set."
            )
            nextElement = links.next
        }
    }
}
