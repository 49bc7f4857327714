/*
 * Pairs an AdSlot payload with a type string and a required tag list, implementing Component for
 * ad slots.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class AdSlotComponent(
    override val type: String,
    override val data: AdSlot,
    val tags: List<String>
) : Component<AdSlot>
