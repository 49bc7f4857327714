/*
 * Declares ItemList, a List of T that adds no members of its own.
 */
package app.collections3

interface ItemList<T> : List<T>
