/*
 * Image description with url, placeholder, credit, ratio and crops, where every property has a
 * default and crops defaults to an empty list.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Image(
    val url: String? = "",
    val imageTokenRequired: Boolean? = true,
    val placeholder: String? = null,
    val credit: String? = null,
    val ratio: String? = null,
    val crops: List<Crop> = emptyList<Crop>(),
    val accessibilityCaption: String? = null
)
