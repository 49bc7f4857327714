/*
 * Holds optional color, format, quantity, title and type for one tag.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailTag(
    val color: String?,
    val format: String?,
    val quantity: Int?,
    val title: String?,
    val type: String?
)
