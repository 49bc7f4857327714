/*
 * Pairs a required type string with an Empty payload as a Component.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class EmptyComponent(
    override val type: String,
    override val data: Empty,
) : Component<Empty>
