/*
 * Holds one facet entry mapped from JSON by Moshi, and every field is nullable, so a missing key
 * becomes null.
 */
package com.evtetec.api.unison.raw.entity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
internal data class Facets(val id: String?, val text: String?, val queryName: String?, val selectionType: String?, val selected: Boolean?)
