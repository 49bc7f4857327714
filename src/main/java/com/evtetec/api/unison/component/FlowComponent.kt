package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

/**
 * A simple wrapper around a flow with a type.
 *
 */
@JsonClass(generateAdapter = true)
data class FlowComponent(
    override val type: String,
    override val data: Flow,
    val tags: List<String> = emptyList()
) : Component<Flow>
