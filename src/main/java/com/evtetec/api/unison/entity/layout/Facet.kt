package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.FacetRange
import com.squareup.moshi.JsonClass

/**
 * A filter a section or an entity page offers, picked by type ("toggle", "dateRange",
 * "extendedDateRange", "group"); a group lists its choices as options.
 */
@JsonClass(generateAdapter = true)
data class Facet(
    val type: String?,
    val id: String?,
    val title: String?,
    val queryName: String?,
    val range: FacetRange?,
    val configuration: String,
    val options: List<FacetOption>?,
    val selected: Boolean? = null
)

/**
 * One choice of a group facet; it reads like a facet without options.
 */
@JsonClass(generateAdapter = true)
data class FacetOption(
    val type: String?,
    val id: String?,
    val title: String?,
    val queryName: String?,
    val range: FacetRange?,
    val configuration: String
)
