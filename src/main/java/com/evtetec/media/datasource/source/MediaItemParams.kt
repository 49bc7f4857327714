/*
 * Holds a media request's path id, type and headers, and turns a parameter map into key-value
 * string pairs. Subclasses supply entries by overriding parameterMap and can keep empty values by
 * overriding isFilterEmpty. rawParameters and encodedParameters share one filter and differ only
 * in URL encoding.
 */
package com.evtetec.media.datasource.source

import java.net.URLEncoder

open class MediaItemParams {

    @get:JvmName("getPathId")
    val pathId: String?
    private val params: MutableMap<String, Any?> = mutableMapOf()

    val type: String?

    private val headers: Map<String, String>

    /**
     * When false, null or empty values are kept, and a null value then becomes the text "null".
     */
    protected open val isFilterEmpty: Boolean = true

    constructor(
        pathId: String? = null,
        type: String? = null,
        headers: Map<String, String> = emptyMap()
    ) {
        this.pathId = pathId
        this.type = type
        this.headers = headers
    }

    private fun urlEncode(value: String) = URLEncoder.encode(value, Charsets.UTF_8.name())

    // Drops entries with null or empty values unless empty filtering is switched off
    private fun filterAndMap(
            transform: Map.Entry<String, Any?>.() -> Pair<String, String>
    ) = parameterMap.entries
            .asSequence()
            .filter { !isFilterEmpty || it.value?.toString()?.isNotEmpty() == true }
            .map(transform)

    /**
     * The getter rebuilds a lazy sequence on each read, so it reflects the map when iterated.
     */
    val rawParameters: Sequence<Pair<String, String>>
        get() = filterAndMap { key to value.toString() }

    /**
     * Key and value get UTF-8 form encoding, so the value "a b" becomes "a+b".
     */
    val encodedParameters: Sequence<Pair<String, String>>
        get() = filterAndMap { urlEncode(key) to urlEncode(value.toString()) }

    protected open val parameterMap: Map<String, Any?>
        get() = params
}
