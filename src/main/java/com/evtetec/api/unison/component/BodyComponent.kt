/*
 * Pairs a Body payload with a type string and with tags that default to an empty list.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class BodyComponent(
    override val type: String,
    override val data: Body,
    val tags: List<String> = emptyList(),
) : Component<Body>
