/*
 * Wraps the optional metering details attached to a piece of content.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentAuthorization(
    val metering: ContentMetering?
)
