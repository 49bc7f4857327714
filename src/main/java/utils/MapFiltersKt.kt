/*
 * Copies a map, dropping entries whose value is null, typed non-null.
 */
package utils

fun <K, V: Any> Map<K, V?>.filterNotNullValues() = mapNotNull { (key, value) ->
    if (value != null) key to value else null
}.toMap()
