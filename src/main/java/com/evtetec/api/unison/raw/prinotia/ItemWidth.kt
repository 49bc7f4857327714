/*
 * Holds a width as an optional float value with an optional unit string.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemWidth(
    val value: Float?,
    val unit: String?
)
