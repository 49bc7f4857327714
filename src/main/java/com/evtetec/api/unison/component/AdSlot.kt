/*
 * JSON model of an ad slot: a required index, plus an optional suffix, parameters, and a profile
 * and style read from the keys ap and style.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSlot(
    val index: Int,
    val pathSuffix: String? = null,
    val parameters: Map<String, String> = emptyMap(),
    @Json(name = "ap") val adProfile: String? = null,
    @Json(name = "style") val adStyle: String? = null
)
