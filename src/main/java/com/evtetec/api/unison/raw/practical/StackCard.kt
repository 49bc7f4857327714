package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonClass
import app.feed.Component

/**
 * actions defaults to null; content is com.evtetec.api.unison.raw.Content, not this package's
 * Content.
 */
@JsonClass(generateAdapter = true)
data class StackCard(
    val header: Component<*>?,
    val body: Component<*>?,
    val footer: Component<*>?,
    val accessory: Component<*>?,
    val actions: Actions? = null,
    val content: com.evtetec.api.unison.raw.Content?)
