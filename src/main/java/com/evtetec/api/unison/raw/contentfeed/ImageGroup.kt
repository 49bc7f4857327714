/*
 * Wraps one optional logo Thumbnail, read from the JSON key logo.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageGroup(
    val logo: Thumbnail?
)
