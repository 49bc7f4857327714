/*
 * Read-only set whose add and remove return a PersistentSet holding the result.
 */
package app.immutable

interface PersistentSet<E> : ImmutableSet2<E>, ImmutableCollection<E> {

    fun add(element: E): PersistentSet<E>

    fun remove(element: E): PersistentSet<E>
}
