package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

/**
 * A simple wrapper around a heading with a type.
 *
 * See [Heading].
 */
@JsonClass(generateAdapter = true)
data class HeadingComponent(
    override val type: String,
    override val data: Heading
) : Component<Heading>
