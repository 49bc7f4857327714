package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonClass

/**
 * A Component containing a [Title] data value.
 */
@JsonClass(generateAdapter = true)
data class TitleComponent(
    override val type: String,
    override val data: Title
) : Component<Title>
