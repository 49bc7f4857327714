/*
 * Holds the six optional fields of a detail tag; every property may be null.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailTag(
    val format: String?,
    val quantity: Int?,
    val title: String?,
    val type: String?,
    val color: String?,
    val dateFormat: String?
)
