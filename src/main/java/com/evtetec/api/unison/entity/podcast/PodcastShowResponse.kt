/*
 * Wraps one required PodcastShow found under the JSON key "podcast-show".
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastShowResponse(@Json(name = "podcast-show") val podcastShow: PodcastShow)
