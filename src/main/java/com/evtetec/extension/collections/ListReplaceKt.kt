package com.evtetec.extension.collections

/**
 * Replaces the value in [this] [List] at index [atIndex] with [newItem] and return the new [List]
 *
 * null is returned if [atIndex] is negative, or greater than the last index of [this]
 *
 * ```
 * val res = listOf("a", "b", "c").replaceAt(atIndex = 1, newItem = "d")
 *
 * ->   res == listOf("a", "d", "c")
 * ```
 */
fun <T : Any> List<T>.replaceAt(atIndex: Int, newItem: T): List<T>? {
    // An empty list always gives null; mapIndexed builds a new list and leaves the receiver
    // unchanged.
    return if (atIndex in indices) {
        mapIndexed { i, item ->
            when(i) {
                atIndex -> newItem
                else -> item
            }
        }
    } else {
        null
    }
}
