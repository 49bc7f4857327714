package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * One crop of an image: its url, its size and the aspect ratio it was cut to.
 */
@JsonClass(generateAdapter = true)
data class Crop(
    val url: String?,
    val size: Size?,
    val aspectRatio: String?
)
