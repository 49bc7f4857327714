/*
 * Image data where credit, placeholder and url must be passed, while crops and ratio default to
 * null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Thumbnail(
    val credit: String?,
    val placeholder: String?,
    val url: String?,
    val crops: List<Crop>? = null,
    val ratio: String? = null
)
