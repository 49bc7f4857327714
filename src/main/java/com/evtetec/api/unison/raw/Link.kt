/*
 * Holds nullable start and length integers plus a nullable url.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val start: Int?,
    val length: Int?,
    val url: String?
)
