/*
 * One media entry as read from JSON with Moshi. Every field has a default, so a key missing from
 * the input leaves null, a duration of zero, or an empty map or list. tracking maps each key to a
 * nested map of values of any type.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    val id: String? = null,
    val title: String? = null,
    val source: MediaSource? = null,
    val description: String? = null,
    val duration: Int = 0,
    val language: String? = null,
    val type: String? = null,
    val entityType: String? = null,
    val streamType: String? = null,
    val tracking: Map<String, Map<String, Any>> = mapOf(),
    val authenticationTypes: List<String> = listOf(),
    val images: List<MediaImage> = listOf(),
    val textTracks: List<TextTrack> = listOf(),
    val advertisingInfo: MediaAdvertisingInfo? = null,
    val network: MediaNetwork? = null,
    val schedule: MediaSchedule? = null
)
