package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * The bounds of a range facet, as the API writes them (for example two years).
 */
@JsonClass(generateAdapter = true)
data class FacetRange(
    val min: String,
    val max: String
)
