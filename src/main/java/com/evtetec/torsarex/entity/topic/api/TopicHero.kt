/*
 * Data model for a topic hero, read by TopicHeroJsonAdapter; secondaryText is never read from JSON
 * and defaults to empty.
 */
package com.evtetec.torsarex.entity.topic.api

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicHero(
    val id: String,
    val thumbnail: Thumbnail?,
    val primaryText: String,
    @Transient val secondaryText: String = ""
)
