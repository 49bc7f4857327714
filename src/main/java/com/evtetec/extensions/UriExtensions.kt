package com.evtetec.extensions

import android.net.Uri
import com.evtetec.extension.collections.asSequenceOrEmpty

/**
 * Inserts [map] entries into the [Uri.Builder] as query parameters by using the Map's key and value as the key and value for the Query Parameter.
 *
 * WARNING: Modifies current builder
 *
 * @receiver the [Uri.Builder] object to append the query parameters to
 * @return self
 * @see #appendQueryParameters(Map)
 */
fun Uri.Builder.appendQueryParameters(map: Map<String, String>) = apply {
    // Appends without replacing, so a key already present ends up repeated.
    for ((key, value) in map) {
        appendQueryParameter(key, value)
    }
}

/**
 * Creates a new Uri by appending the [Map] entries to the Uri after the query parameter '?'
 *
 * @receiver the [Uri] object to append the query parameters to
 * @return a new [Uri] object
 * @see #withQueryParameter(String, String)
 * @see #appendQueryParameters(Map)
 */
fun Uri.withQueryParameters(map: Map<String, String>): Uri =
    buildUpon().appendQueryParameters(map).build()

/**
 * Creates a new Uri by appending [key] and [value] Strings to this Uri as a query parameter after the query parameter '?'
 *
 * @receiver the [Uri] object to append the [key]=[value] parameter to
 * @return a new [Uri] object
 * @see #withQueryParameters(Map)
 */
fun Uri.withQueryParameter(key: String, value: String): Uri = replaceOrAddQueryParams(mapOf(key to value))

/**
 * Creates a new Uri by appending or replacing [Map] entries to the Uri as query parameters after the query parameter '?'
 *
 * @receiver the [Uri] object to append the parameters to
 * @return a new [Uri] object
 */
fun Uri.replaceOrAddQueryParams(parameters: Map<String, String>): Uri = takeIf { it != Uri.EMPTY }?.run {
    // Keeps existing keys not in parameters, then appends the new ones. A blank value drops its
    // key entirely. For example, "?a=1&b=2" with {b="", c="3"} gives "?a=1&c=3". Kept keys keep
    // only their first value.
    buildUpon()
        .clearQuery()
        .apply {
            queryParameterNames.asSequenceOrEmpty()
                .filterNot { parameters.containsKey(it) }
                .forEach { key -> appendQueryParameter(key, getQueryParameter(key)) }

            parameters
                .asSequence()
                .filter { it.value.isNotBlank() }
                .forEach { (key, value) -> appendQueryParameter(key, value) }
        }
        .run(Uri.Builder::build)
} ?: this

/**
 * Parse and build a Uri from a String
 */
fun String.parseUri(): Uri = Uri.parse(this)

/**
 * Creates a new Uri by removing all query parameters except the [allowedParameters].
 */
fun Uri.withoutParameters(allowedParameters: List<String> = listOf()): Uri {
    val currentQuery = query
    // With no query, the same instance is returned.
    if (currentQuery.isNullOrBlank()) return this

    val parameterNames = queryParameterNames
    val builder = buildUpon().clearQuery()
    // Output order follows allowedParameters, with each name's first value only. For example,
    // "?a=1&b=2&c=3" with [c, a] gives "?c=3&a=1". A name listed twice is appended twice.
    for (parameter in allowedParameters.asSequence().filter(parameterNames::contains)) {
        builder.appendQueryParameter(parameter, getQueryParameter(parameter))
    }
    return builder.build()
}
