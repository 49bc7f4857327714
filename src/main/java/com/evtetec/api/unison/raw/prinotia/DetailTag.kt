/*
 * Holds a tag's six optional properties: five strings and an integer quantity.
 */
package com.evtetec.api.unison.raw.prinotia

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
