/*
 * Holds a search filter's text and deeplink, both optional and defaulting to null.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    val text: String? = null,
    val deeplink: String? = null
)
