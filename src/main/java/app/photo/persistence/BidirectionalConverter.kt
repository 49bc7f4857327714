/*
 * Wraps two supplied functions so that values convert from T to R and back again.
 */
package app.photo.persistence

open class BidirectionalConverter<T, R>(
        private val serializeFunction: (T) -> R,
        private val deserializeFunction: (R) -> T
) {
    fun deserialize(value: R): T = deserializeFunction(value)

    fun serialize(value: T): R = serializeFunction(value)
}
