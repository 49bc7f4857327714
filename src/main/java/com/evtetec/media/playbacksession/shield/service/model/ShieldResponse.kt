/*
 * Holds the shield service's playback response; every property is nullable and defaults to null,
 * so any absent JSON key leaves it unset.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldResponse(
        val stream: String? = null,
        val streamInfo: ShieldStreamInfo? = null,
        val hasPassThroughAds: Boolean? = null,
        val hasEspnId3Heartbeats: Boolean? = null,
        val hasNielsenWatermarks: Boolean? = null,
        val commercialReplacement: String? = null)
