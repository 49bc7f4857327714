package com.evtetec.extension.collections

/**
 * Replaces the first item in [this] [Iterable] that matches [predicate] with [replacement] and return the resulting
 * [Sequence].
 *
 * ```
 * val res = listOf(1,2,3,4,5).replacingFirst(replacement = -1) { it == 2 }
 *
 * ->   res == [1, -1, 3, 4, 5]
 * ```
 */
fun <T> Iterable<T>.replacingFirst(replacement: T, predicate: (T) -> Boolean): Sequence<T> = Sequence {
    var found = false
    asSequence()
        .map {
            // run using && so predicate skipped if found == true
            if (!found && predicate(it)) {
                // Setting found lets later matches pass through unchanged; with no match the
                // output equals the input.
                replacement.also { found = true }
            } else {
                it
            }
        }
        .iterator()
}
