package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

/**
 * The data of an "image" component; only the image is required.
 */
@JsonClass(generateAdapter = true)
data class ImageData(
    val image: Image,
    val actions: Actions?,
    val description: Description?
)
