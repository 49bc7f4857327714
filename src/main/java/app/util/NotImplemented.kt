package app.util

/**
 * Marks a call that has no implementation here: it always throws, so it returns [Nothing] and can
 * stand in for any return type.
 */
fun notImplemented(): Nothing = throw NotImplementedError()
