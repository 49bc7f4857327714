/*
 * fail always throws IllegalStateException through error(), hence its Nothing return type.
 */
package app.errors

import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<() -> Any?, Any>()

fun fail(message: String = "should not be called"): Nothing {
    error(message)
}
