/*
 * Builds request parameters for the service: pathId and type go to MediaItemParams, and the
 * remaining values are exposed as a query map.
 */
package com.evtetec.media.datasource.cfa.source

import com.evtetec.media.datasource.source.MediaItemParams

class CfaRequestParams(
        pathId: String? = null,
        type: String? = null,
        platform: String? = null,
        locale: String? = null,
        containerId: String? = null,
        podcastId: String? = null,
        brand: String? = null,
        deviceType: String? = null,
        sources: Set<String>? = null
    ) : MediaItemParams(pathId, type) {
    /**
     * Sorting makes equal sets give the same string; for example, {"b","a"} becomes "a,b". A null
     * set stays null.
     */
    private val sources = sources?.sorted()?.joinToString(",")

    /**
     * Null arguments stay in the map as null values.
     */
    private val queryParams = mapOf<String, Any?>(
        "platform" to platform,
        "locale" to locale,
        "container-id" to containerId,
        "podcast-id" to podcastId,
        "brand" to brand,
        "device-type" to deviceType,
        "sources" to this.sources
    )

    /**
     * Fixed at true, whatever arguments are passed.
     */
    override val isFilterEmpty: Boolean = true

    /**
     * True only when pathId, platform and locale are all non-empty.
     */
    private val isValid = pathId.isNullOrEmpty().not() && platform.isNullOrEmpty().not() &&
            locale.isNullOrEmpty().not()

    override val parameterMap: Map<String, Any?>
        get() = queryParams

    /**
     * An empty companion still allows extension functions on CfaRequestParams.Companion.
     */
    companion object
}
