/*
 * Converter whose stored form is String, built from a to-String function and a from-String
 * function.
 */
package app.photo.persistence

open class StringConverter<T>(
        toStringFunction: (T) -> String,
        toTypeFunction: (String) -> T
) : BidirectionalConverter<T, String>(toStringFunction, toTypeFunction)
