package com.evtetec.extension.collections

/**
 * Apply [block] to `this` as a [Sequence], and return an [Iterable] of the result.
 *
 * This should only be used if you need to apply a function that may return a different amount of items (ie. greater or
 * less) then the input [this] has - ie. Iterable.filter { }. If you have a function that returns the same amount of
 * items you should use [mapAsIterable]
 *
 * ie.
 *
 * ```
 * someList
 *      .transformAsIterable {
 *          filter { it.isNotBlank() }
 *      }
 * ```
 *
 * instead of
 *
 * ```
 * someList
 *      .asSequence()
 *      .filter {
 *          it.isNotBlank()
 *      }
 *      .asIterable()
 * ```
 */
fun <T, R> Iterable<T>.transformAsIterable(block: Sequence<T>.() -> Sequence<R>): Iterable<R> {
    // The result is lazy: nothing is copied up front, and block runs only when iterated, again on
    // each new iteration.
    return asSequence().block().asIterable()
}

/**
 * Map [this] [Iterable] as a [Sequence] using [block] to produce a [Iterable] of the same size.
 *
 * This should only be used if you need to apply a function that will return the same amount of items
 * (ie. Iterable.map { }). If you want to return a different number of items (ie failing the above and
 * doing a Iterable.filter or Iterable.flatMap, you should use [transformAsIterable]
 *
 * ie.
 *
 * ```
 * someList
 *      .mapAsIterable {
 *          it.uppercase()
 *      }
 * ```
 *
 * instead of
 *
 * ```
 * someList
 *      .asSequence()
 *      .map {
 *          it.uppercase()
 *      }
 *      .asIterable()
 * ```
 */
fun <T, R> Iterable<T>.mapAsIterable(block: (T) -> R): Iterable<R> {
    // map keeps the item count, so this is transformAsIterable limited to one-to-one transforms.
    return transformAsIterable { map(block) }
}
