/*
 * Holds one video entry as an immutable value whose properties are all nullable and default to
 * null, so any subset of the JSON keys can be decoded. The JsonClass annotation tells Moshi to use
 * a dedicated adapter for this class instead of reflection.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
        val blackedOut: Boolean? = null,
        val colorPrimary: String? = null,
        val description: String? = null,
        val deviceRestrictions: DeviceRestrictions? = null,
        val contentURLs: List<String>? = null,
        val dtcEvent: Boolean? = null,
        @Json(name = "duration") val durationSeconds: Int? = null,
        val headline: String? = null,
        val id: Long? = null,
        val links: Links? = null,
        val liveStream: Boolean? = null,
        val minimumNetworkBucketForAutoplay: Int? = null,
        val note: String? = null,
        val posterImage: String? = null,
        val share: Share? = null,
        val supportsAutoplay: Boolean? = null,
        val thumbnail: String? = null,
        val timeRestrictions: TimeRestrictions? = null,
        val tracking: Tracking? = null,
        val watchEvent: Boolean? = null,
        val cerebroId: String? = null
)
