/*
 * Wraps one TopicHero as the typed data payload of a feed Component.
 */
package com.evtetec.torsarex.entity.topic.api

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class TopicHeroComponent(override val type: String, override val data: TopicHero) : Component<TopicHero>
