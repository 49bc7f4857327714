package com.evtetec.extension.collections

/**
 * Insert an [newItem] at index [atIndex] into [this] [List] and return the new [List]
 *
 * null is returned if [atIndex] is negative, or greater than the size of [this]
 *
 * ```
 * val res = listOf("a", "b", "c").insertAt(atIndex = 1, newItem = "d")
 *
 * ->   res == listOf("a", "d", "b", "c")
 * ```
 */
fun <T : Any> List<T>.insertAt(atIndex: Int, newItem: T): List<T>? {
    // size itself is allowed so the item can be appended, e.g. a list of 3 accepts indices 0 to 3.
    return if (atIndex in indices || atIndex == size) {
        mutableListOf<T>().apply {
            addAll(this@insertAt)
            add(atIndex, newItem)
        }
    } else {
        null
    }
}
