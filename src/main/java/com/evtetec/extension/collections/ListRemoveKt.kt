package com.evtetec.extension.collections

/**
 * Removes an item at [atIndex] from [this] [List] and return the new [List]
 *
 * null is returned if [atIndex] is negative, or greater than the last index of [this]
 *
 * ```
 * val res = listOf("a", "b", "c").removeAt(atIndex = 1)
 *
 * ->   res == listOf("a", "c")
 * ```
 */
fun <T> List<T>.removeAt(atIndex: Int): List<T>? {
    // An empty list has no indices, so it always gives null.
    return if (atIndex in indices) {
        mutableListOf<T>().apply {
            addAll(this@removeAt)
            // Inside apply this resolves to MutableList.removeAt(Int), not this extension.
            removeAt(atIndex)
        }
    } else {
        null
    }
}
