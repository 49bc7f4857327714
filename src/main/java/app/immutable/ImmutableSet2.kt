/*
 * Marker combining Set with ImmutableCollection; it adds no members.
 */
package app.immutable

interface ImmutableSet2<out E> : Set<E>, ImmutableCollection<E> {
}
