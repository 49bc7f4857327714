package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Crop
import com.squareup.moshi.JsonClass

/**
 * Headshot provides information on a headshot image.
 *
 * Sometimes a headshot can include cropping parameters.
 */
@JsonClass(generateAdapter = true)
data class Headshot(
    val url: String?,
    val crops: List<Crop>?,
    val placeholder: String?,
    val credit: String?,
    val accessibilityCaption: String?
)
