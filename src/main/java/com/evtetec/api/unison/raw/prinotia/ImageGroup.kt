/*
 * Holds an optional logo thumbnail for a group of images.
 */
package com.evtetec.api.unison.raw.prinotia

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageGroup(
    val logo: Thumbnail?
)
