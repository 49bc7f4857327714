/*
 * Exposes the entries of extraParams as string pairs, either raw or URL-encoded. Subclasses supply
 * the entries by overriding extraParams. They can keep empty values by overriding filterEmpty.
 * pathId, mediaType and headers never appear in either sequence.
 */
package com.evtetec.dtci.media.datasource.source

import java.net.URLEncoder

open class MediaItemParams(
    val pathId: String? = null,
    open val mediaType: String? = null,
    private val headers: Map<String, String> = mapOf()

) {

    protected open val extraParams: Map<String, Any?> = mutableMapOf()

    /**
     * When this is true, entries whose value is null or prints as an empty string are dropped.
     * When it is false, a null value comes out as the text "null".
     */
    protected open val filterEmpty: Boolean = true

    /**
     * Both sequences are rebuilt from extraParams each time they are read.
     */
    val rawParameters: Sequence<Pair<String, String>>
        get() = filteredAndMappedParams { (k, v) -> Pair(k, v.toString()) }

    val encodedParameters: Sequence<Pair<String, String>>
        get() = filteredAndMappedParams { (k, v) ->
            Pair(
                k.urlEncode(),
                v.toString().urlEncode()
            )
        }

    private fun filteredAndMappedParams(
        transform: (Map.Entry<String, Any?>) -> Pair<String, String>
    ): Sequence<Pair<String, String>> =
        extraParams.asSequence()
            .filter { !filterEmpty || it.value?.toString()?.isNotEmpty() == true }
            .map(transform)

    /**
     * URLEncoder uses form encoding, so a space becomes "+" rather than "%20".
     */
    private fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name())
}
