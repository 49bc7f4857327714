/*
 * Implements Component with a type string and a DateComponentData payload, and both are required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class DateComponent(
    override val type: String,
    override val data: DateComponentData
) : Component<DateComponentData>
