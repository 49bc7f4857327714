package com.evtetec.api.unison.component

import app.feed.Component
import com.evtetec.api.unison.raw.practical.StackCard
import com.squareup.moshi.JsonClass

/**
 * A Component containing a [StackCard] data value.
 *
 * @see [StackCard]
 */
@JsonClass(generateAdapter = true)
data class StackCardComponent(
    override val type: String,
    override val data: StackCard
) : Component<StackCard>
