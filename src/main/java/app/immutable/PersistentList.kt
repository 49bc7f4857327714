/*
 * Read-only list whose editing operations each return a PersistentList holding the result. The
 * builder gives a MutableList for batched edits, and build yields the finished list.
 */
package app.immutable

interface PersistentList<E> : ImmutableList2<E>, ImmutableCollection<E> {

    fun add(index: Int, element: E): PersistentList<E>

    fun add(element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun builder(): PersistentListBuilder<E>

    fun removeAt(index: Int): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    fun set(index: Int, element: E): PersistentList<E>

    fun removeIf(predicate: (E) -> Boolean): PersistentList<E>

    interface PersistentListBuilder<E> : MutableList<E> {

        fun build(): PersistentList<E>
    }
}
