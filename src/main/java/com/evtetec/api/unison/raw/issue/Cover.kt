package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

/**
 * An issue's cover: a reference to the content (usually a photo) shown as the cover.
 */
@JsonClass(generateAdapter = true)
data class Cover(
    val content: Content
)
