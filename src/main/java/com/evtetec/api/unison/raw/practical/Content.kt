/*
 * One entry of a Stack: a component of any type with optional position, distribution and width
 * settings.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.prinotia.ItemWidth
import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class Content(
    val position: String?,
    val distribution: String?,
    val fixedDistribution: ItemWidth?,
    val component: Component<*>
)
