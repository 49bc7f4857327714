package app.photo.persistence

/**
 * A BidirectionalConverter whose stored form is always a String.
 */
open class StringConverter<T>(
        serializeFunction: (T) -> String,
        deserializeFunction: (String) -> T
) : BidirectionalConverter<T, String>(serializeFunction, deserializeFunction)
