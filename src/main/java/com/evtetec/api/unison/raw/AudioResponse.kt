package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * An audio item with the content it refers to; both are required.
 */
@JsonClass(generateAdapter = true)
data class AudioResponse(
    val audio: Audio,
    val associated: Associated
)
