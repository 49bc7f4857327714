/*
 * Marker for read-only collections; it adds no members to Collection.
 */
package app.immutable

interface ImmutableCollection<out E> : Collection<E> {
}
