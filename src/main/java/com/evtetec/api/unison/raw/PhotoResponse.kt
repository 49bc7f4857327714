package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * A single photo, as the photo endpoint returns it.
 */
@JsonClass(generateAdapter = true)
data class PhotoResponse(
    val photo: Photo
)
