/*
 * Pairs an optional numeric width value with an optional unit string.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemWidth(
    val value: Float?,
    val unit: String?
)
