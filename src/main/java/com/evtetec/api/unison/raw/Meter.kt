/*
 * Holds two required values, eligibleTime as text and remaining as an Int, serialized by
 * MeterJsonAdapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Meter(
    @Json(name = "eligibleTime")
    val eligibleTime: String,
    @Json(name = "remaining")
    val remaining: Int
)
