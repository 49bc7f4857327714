package com.evtetec.api.unison.component

import app.feed.Component
import com.evtetec.api.unison.raw.practical.Stack
import com.squareup.moshi.JsonClass

/**
 * A Component containing a [Stack] data value.
 */
@JsonClass(generateAdapter = true)
data class StackComponent(
    override val type: String,
    override val data: Stack
) : Component<Stack>
