package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonClass

/**
 * A Component containing a [Variant] data value.
 */
@JsonClass(generateAdapter = true)
data class VariantComponent(
    override val type: String,
    override val data: Variant
) : Component<Variant>
