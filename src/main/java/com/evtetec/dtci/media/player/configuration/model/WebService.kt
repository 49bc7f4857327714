/*
 * Holds an optional endpoint, read from the JSON key serviceUrl, and an optional API key.
 */
package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebService(
    @Json(name = "serviceUrl") val endpoint: String? = null,
    val apiKey: String? = null
)
