/*
 * Holds one timed metadata object decoded by Moshi; every property is nullable with a default, and
 * adID, creativeID and customer_events map JSON names to differently spelled properties.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimedMetadataData(
    val duration: Double? = 0.0,
    @Json(name = "adID")
    val adId: String? = null,
    val adUnit: String? = null,
    val api: String? = null,
    val creative: String? = null,
    @Json(name = "creativeID")
    val creativeId: String? = null,
    @Json(name = "customer_events")
    val customerEvents: Map<String, List<String>>? = null,
    val events: Map<String, List<String>>? = null
)
