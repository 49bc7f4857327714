/*
 * Holds an optional id plus components and tags lists that default to empty.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class Flow(
    val id: String?,
    val components: List<Component<*>> = emptyList(),
    val tags: List<String> = emptyList(),
)
